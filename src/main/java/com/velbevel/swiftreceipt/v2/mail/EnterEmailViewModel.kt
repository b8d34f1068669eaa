/*
 * Validates an entered customer email and, when it differs from the original, writes it onto the
 * stored customer. Each click launches a coroutine on viewModelScope that reports back through
 * actionState with either ShowMessage or OnSave.
 */
package com.velbevel.swiftreceipt.v2.mail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.validation.EmailValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EnterEmailViewModel @Inject constructor(
    private val emailValidator: EmailValidator,
    private val customerRepository: CustomerRepository
): ViewModel() {

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and an event sent
     * with no collector is dropped.
     */
    val actionState = MutableSharedFlow<ActionState>()

    fun onSaveEmailClicked(
        originalEmail: String,
        emailEntered: String,
        id: String
    ) {
        viewModelScope.launch {
            // Empty input, or any input for which emailValidator returns true, stops here with a
            // message and no OnSave.
            if (emailEntered.isEmpty() || emailValidator.invoke(emailEntered)) {
                actionState.emit(ActionState.ShowMessage("invalid email"))
                return@launch
            }
            // The repository is only touched when the email differs. A null customer saves
            // nothing and OnSave below still follows; a failed lookup shows its message instead.
            if (originalEmail != emailEntered) {
                customerRepository.getCustomerByIdAsync(id)
                    .onSuccess { customer ->
                        customer?.copy(
                            email = emailEntered
                        )?.let {
                            customerRepository.saveCustomer(it)
                        }
                    }
                    .onFailure {
                        actionState.emit(ActionState.ShowMessage(it))
                        // onFailure is inline, so this return ends the coroutine and OnSave is not
                        // sent.
                        return@launch
                    }
            }
            actionState.emit(ActionState.OnSave(emailEntered))
        }

    }

    sealed class ActionState {
        data class ShowMessage(val message: String): ActionState()
        data class OnSave(val email: String): ActionState()
    }
}
