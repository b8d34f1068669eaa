/*
 * Backs a customer details screen. On creation it reads a customer id from saved state and, if one
 * is present, loads that customer into a state flow. Back, delete and edit taps become one-off
 * ActionState events on a shared flow. Delete and edit pass the id on only when it is non-blank.
 */
package com.velbevel.swiftreceipt.v2.customers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.model.Customer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * Holds a placeholder customer until the repository's first non-empty list arrives.
     */
    var customerDetails = MutableStateFlow(Customer(name = ""))
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    var actionState = MutableSharedFlow<ActionState>()

    init {
        getCustomerId()?.let {
            fetchCustomer(it)
        }
    }

    private fun getCustomerId(): String? {
        // Returns null when the key is absent, so init skips loading.
        return savedStateHandle.get<String>("CustomerId")
    }

    private fun fetchCustomer(customerId: String) {
        viewModelScope.launch {
            when (val result = customerRepository.getCustomerById(customerId)) {
                is Ok -> {
                    // Collecting continues for as long as the repository flow emits, so later
                    // changes refresh the details. An empty list is skipped and leaves the
                    // previous value in place.
                    result.value.collect { customers ->
                        customers.firstOrNull()?.let {
                            customerDetails.emit(it)
                        }
                    }
                }

                is Err -> {
                    actionState.emit(ActionState.ShowMessage(result.error))
                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onDeleteClicked() {
        viewModelScope.launch {
            getCustomerId()?.let {
                if (it.isNotBlank()) {
                    actionState.emit(ActionState.ShowDeleteConfirmation(it))
                    return@launch
                }
            }

            // Reached when the id is null or blank.
            actionState.emit(ActionState.ShowMessage("An error occurred. Try again"))
        }
    }

    fun onEditClicked() {
        viewModelScope.launch {
            getCustomerId()?.let {
                if (it.isNotBlank()) {
                    actionState.emit(ActionState.NavigateToEditCustomer(it))
                    return@launch
                }
            }

            actionState.emit(ActionState.ShowMessage("An error occurred. Try again"))
        }
    }

    sealed class ActionState {
        object GoBack : ActionState()
        data class ShowMessage(val message: String) : ActionState()
        data class ShowDeleteConfirmation(val customerId: String) : ActionState()
        data class NavigateToEditCustomer(val customerId: String) : ActionState()
    }
}
