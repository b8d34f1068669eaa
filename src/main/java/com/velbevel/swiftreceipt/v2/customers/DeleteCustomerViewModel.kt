/*
 * Deletes the customer whose id is stored under "CustomerId" in the saved state, then reports the
 * outcome as one-off events through actionState. On success the screen gets a message and, 150 ms
 * later, a signal to navigate home. On failure it gets the error text.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.velbevel.swiftreceipt.data.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteCustomerViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * There is no replay, so an event emitted while nothing is collecting is lost, and the screen
     * must be collecting before the delete is confirmed.
     */
    var actionState = MutableSharedFlow<ActionState>()
    private fun getCustomerId() = savedStateHandle.get<String>("CustomerId")
    fun onDeleteConfirmed() {
        viewModelScope.launch {
            // The saved state must hold "CustomerId", because a missing key throws here inside the
            // coroutine.
            customerRepository.deleteCustomer(getCustomerId()!!).onSuccess {
                actionState.emit(ActionState.ShowMessage("Delete successful!"))
                // The pause lets the success message surface before the navigation event follows
                // it.
                delay(150)
                actionState.emit(ActionState.NavToHome)
            }.onFailure {
                actionState.emit(ActionState.ShowMessage(it))
            }
        }
    }
    sealed class ActionState {
        object NavToHome : ActionState()
        data class ShowMessage(val message: String) : ActionState()
    }
}
