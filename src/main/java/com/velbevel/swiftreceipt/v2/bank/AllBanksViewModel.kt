/*
 * Loads banks for a list screen. On creation it starts a repository refresh and also starts
 * collecting the bank list for an empty query into filteredBanks. Each search cancels the previous
 * collection, so only the latest query's results arrive. Errors and back navigation go out as
 * ActionState events on a shared flow with no replay, so an event emitted while nothing collects
 * is dropped.
 */
package com.velbevel.swiftreceipt.v2.bank

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.velbevel.swiftreceipt.data.BankRepository
import com.velbevel.swiftreceipt.model.Bank
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class AllBanksViewModel @Inject constructor(
    private val bankRepository: BankRepository
) : ViewModel() {

    val loadingState = MutableStateFlow(false)
    val filteredBanks = MutableStateFlow(listOf<Bank>())
    val searchQuery = MutableStateFlow("")

    /**
     * The running collection for the current query. It is null until init starts the first one.
     */
    private var filterJob: Job? = null

    val actionState = MutableSharedFlow<ActionState>()

    init {
        fetchAllBanks()
    }

    /**
     * The default empty query lists every bank, and results keep flowing into filteredBanks until
     * the next query replaces them.
     */
    private fun filterBanks(query: String = "") {
        // Cancelling first stops an older query's collect from overwriting newer results.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            bankRepository.getAllBanks(query).run {
                onSuccess {
                    it.collect {
                        filteredBanks.emit(it)
                    }
                }
                onFailure {
                    actionState.emit(ActionState.ShowError(it))
                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onSearchQuery(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }

        // This runs outside the launched block, so the previous filter job is cancelled at once.
        filterBanks(query)
    }

    fun onSwipeRefresh() {
        // fetchAllBanks calls filterBanks() again with the same empty query, so the job started
        // here is replaced immediately.
        onSearchQuery("")
        fetchAllBanks()
    }

    private fun fetchAllBanks() {
        filterBanks()

        viewModelScope.launch {
            loadingState.value = true
            bankRepository.fetchAllBanks().run {
                // The loading flag is cleared before the outcome is checked, so it turns off on
                // both success and failure.
                loadingState.value = false

                onSuccess { }
                onFailure {
                    // Empty error messages are not shown
                    if (it.isNotEmpty()) {
                        actionState.emit(ActionState.ShowError(it))
                    }
                }
            }
        }
    }

    /**
     * These are one-shot events for the screen to act on, unlike the state flows above.
     */
    sealed class ActionState {
        object GoBack : ActionState()
        data class ShowError(val message: String) : ActionState()
    }
}
