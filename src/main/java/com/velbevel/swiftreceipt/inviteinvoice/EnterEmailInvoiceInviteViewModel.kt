/*
 * Checks an email typed for the invoice invite and, if it is well formed, passes it to the
 * repository. The result is reported through two observable values. Bad input sets emailError and
 * returns without calling the repository. Good input ends with actionState set to NavToSuccess or
 * ShowError, depending on which repository callback runs.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.InvoiceTestersRepository
import com.velbevel.swiftreceipt.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterEmailInvoiceInviteViewModel @Inject constructor(
    private val invoiceTesterRepo: InvoiceTestersRepository
): ViewModel() {
    val actionState = SingleLiveEvent<ActionState>()

    val emailError = MutableLiveData<String?>(null)

    fun onEmailSubmitted(email: String) {
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if(!isValidEmail) {
            emailError.value = "Enter a valid email address"
            return
        }

        saveEmail(email)
    }

    private fun saveEmail(email: String) {
        invoiceTesterRepo.saveEmail(
            email,
            {
                actionState.value = ActionState.NavToSuccess
            },
            {
                // The failure callback's string becomes the ShowError payload.
                actionState.value = ActionState.ShowError(it)
            }
        )
    }

    sealed class ActionState {
        object NavToSuccess : ActionState()
        data class ShowError(val error: String) : ActionState()
    }
}
