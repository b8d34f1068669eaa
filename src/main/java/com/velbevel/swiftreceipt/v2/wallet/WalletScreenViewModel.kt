/*
 * Drives the wallet screen: creating it starts a cache listener and a network fetch of account
 * details. The cache flow fills the balance, KYC status and PIN flag in the UI state. The network
 * call's success value is not read here; it only clears loading and reports errors. Loading and
 * refreshing share one LoadingState that every path resets through toggleLoading with its
 * defaults. Starting a transaction PIN is a separate request that either navigates or shows a
 * message.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.formatCurrency
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WalletScreenViewModel @Inject constructor(
    private val accountDetailsRepository: AccountDetailsRepository,
): ViewModel() {
    /**
     * Created with no replay, so an event emitted while nothing collects is lost.
     */
    val actionState = MutableSharedFlow<ActionState>()
    var loadingState = MutableStateFlow(LoadingState())
    var accountDetailsUiState = MutableStateFlow(AccountDetailsUiState())
    /**
     * Holds the running cache collector so each fetch cancels the previous one and only one
     * collector stays alive.
     */
    private var cacheJob: Job? = null

    init {
        fetchAccountDetails()
    }

    fun onRefresh() {
        fetchAccountDetails(showLoading = false, isRefreshing = true)
    }

    fun fetchAccountDetails(showLoading: Boolean = true, isRefreshing: Boolean = false) {
        // The cache listener runs in its own job, apart from the network request launched next.
        fetchCache()
        viewModelScope.launch {
            toggleLoading(showLoading, isRefreshing)
            accountDetailsRepository.getAccountDetails().also {
                when(it) {
                    is Ok -> {
                        // Both branches clear both flags, whatever showLoading and isRefreshing
                        // were passed.
                        toggleLoading()
                    }
                    is Err -> {
                        toggleLoading()
                        val errMsg = it.error
                        actionState.emit(ActionState.ShowMessage(errMsg))
                    }
                }
            }
        }
    }

    /**
     * Replaces both flags together; for example, toggleLoading(true) sets isLoading to true and
     * isRefreshing to false.
     */
    private fun toggleLoading(isLoading: Boolean = false, isRefreshing: Boolean = false) {
        loadingState.value = loadingState.value.copy(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
        )
    }

    private fun fetchCache() {
        cacheJob?.cancel()
        cacheJob = viewModelScope.launch {
            accountDetailsRepository.getAccountDetailsCache()
                .also {
                    when(it) {
                        is Ok -> {
                            // collect suspends for as long as the flow runs, so this job lasts
                            // until the next fetchCache cancels it or viewModelScope ends.
                            it.value.collect { accountDetail ->
                                if (accountDetail != null) {
                                    val currentData = accountDetailsUiState.value

                                    accountDetailsUiState.emit(
                                        currentData.copy(
                                            currentBalance = formatCurrency(accountDetail.currentBalance.toString()),
                                            kycStatus = accountDetail.kycStatus,
                                            isTransactionPinSet = accountDetail.isTransactionPinSet,
                                        )
                                    )
                                }
                            }
                        }
                        is Err -> {
                            toggleLoading()
                            val errMsg = it.error
                            actionState.emit(ActionState.ShowMessage(errMsg))
                        }
                    }
                }
        }
    }

    fun onSetTransactionPin() {
        toggleLoading(true)

        viewModelScope.launch {
            accountDetailsRepository.initiateTransactionPin().also {
                when (it) {
                    is NetworkResponse.Success -> {
                        toggleLoading()
                        actionState.emit(ActionState.NavToCreatePin)
                    }

                    is NetworkResponse.Failure -> {
                        toggleLoading()
                        actionState.emit(ActionState.ShowMessage(it.error.message))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Until the cache emits, the screen shows a zero balance, status "none" and a PIN treated as
     * set.
     */
    data class AccountDetailsUiState (
        var currentBalance: String = formatCurrency("0.0"),
        var kycStatus: String = "none",
        var isTransactionPinSet: Boolean = true,
    )

    data class LoadingState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
    )

    /**
     * One-off events for the screen to handle once, kept apart from the state flows.
     */
    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        object NavToCreatePin : ActionState()
    }
}
