/*
 * Loads the user's bank accounts and drives the screen's bottom sheets and one-off navigation and
 * error events. Loading starts in init, and the repository's stream is collected into
 * userBankAccounts. A show-dialog method must run first to store selectedBankAccount and set
 * activeBottomSheet. The matching delete or set-active call then acts on that stored account. Any
 * repository failure becomes a ShowError event on actionState.
 */
package com.velbevel.swiftreceipt.v2.bank

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.model.BankAccount
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class BankAccountDetailsViewModel @Inject constructor(
    private val bankAccountRepository: BankAccountRepository
) : ViewModel() {

    /**
     * Set only by the two show-dialog methods and never cleared, so a later delete or set-active
     * call reuses the last account chosen.
     */
    private var selectedBankAccount: BankAccount? = null

    val loadingState = MutableStateFlow(false)
    val userBankAccounts = MutableStateFlow<List<BankAccount>>(emptyList())

    val activeBottomSheet = MutableStateFlow(BankAccountBottomSheetType.NONE)
    /**
     * With no replay, an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    val actionState = MutableSharedFlow<ActionState>()

    init {
        getBankAccounts()
    }

    private fun getBankAccounts() {
        viewModelScope.launch {
            when(val result = bankAccountRepository.getAllBankAccounts()) {
                is Ok -> {
                    // collect suspends for as long as the stream runs, so this coroutine lives
                    // until viewModelScope is cancelled, and each emitted list replaces the
                    // previous one.
                    result.value.collect {
                        userBankAccounts.emit(it)
                    }
                }
                is Err -> {
                    actionState.emit(ActionState.ShowError(result.error))
                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onAddBankAccountClicked() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavigateToAddBankAccount)
        }
    }

    fun deleteSelectedBankAccount() {
        // With no account chosen yet, this does nothing and emits no error.
        selectedBankAccount?.let {
            viewModelScope.launch {
                val result = bankAccountRepository.deleteBankAccount(it.id)
                if (result is Err) {
                    actionState.emit(ActionState.ShowError(result.error))
                }
            }
        }
    }

    fun setSelectedBankActiveAccount() {
        selectedBankAccount?.let {
            viewModelScope.launch {
                val result = bankAccountRepository.setActiveAccount(it.id)
                if (result is Err) {
                    actionState.emit(ActionState.ShowError(result.error))
                }
            }
        }
    }

    fun onShowDeleteAccountDialog(selectedBankAccount: BankAccount) {
        this.selectedBankAccount = selectedBankAccount
        viewModelScope.launch {
            // The sheet type is set before ShowBottomSheet is emitted, so a collector reacting to
            // the event already reads the right sheet.
            activeBottomSheet.emit(BankAccountBottomSheetType.DELETE_BANK_ACCOUNT)
            actionState.emit(ActionState.ShowBottomSheet)
        }
    }

    fun onShowSetActiveAccountDialog(selectedBankAccount: BankAccount) {
        // if user has clicked on an active bank account don't do anything
        if (selectedBankAccount.isActive) return

        this.selectedBankAccount = selectedBankAccount
        viewModelScope.launch {
            activeBottomSheet.emit(BankAccountBottomSheetType.SET_ACTIVE_BANK_ACCOUNT)
            actionState.emit(ActionState.ShowBottomSheet)
        }
    }

    sealed class ActionState {
        object GoBack: ActionState()
        object ShowBottomSheet: ActionState()
        object NavigateToAddBankAccount: ActionState()
        /**
         * Carries result.error directly, so repository errors here are plain strings.
         */
        data class ShowError(val message: String): ActionState()
    }
}
