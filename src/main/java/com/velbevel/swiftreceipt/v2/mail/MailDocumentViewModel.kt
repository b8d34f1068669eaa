/*
 * Holds the state of a screen that emails a receipt or invoice document, seeded from keys in
 * SavedStateHandle. The UI reads and updates the public MutableStateFlow fields. onSendMailClicked
 * checks the customer email, logs an analytics event through EventLogger, and emits a one-shot
 * ActionState for the UI to act on.
 */
package com.velbevel.swiftreceipt.v2.mail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MailDocumentViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val eventTracker: EventLogger
) : ViewModel() {

    val customerEmail = MutableStateFlow<String>(stateHandle.get("customerEmail") ?: "")
    /**
     * customerId, isReceipt and mailUri must be present in the saved state, or construction throws
     * a NullPointerException.
     */
    val customerId = MutableStateFlow<String>(stateHandle.get("customerId")!!)
    val messageBody = MutableStateFlow<String>(stateHandle.get("mailBody") ?: "")

    val isReceipt = MutableStateFlow<Boolean>(stateHandle.get("isReceipt")!!)
    val title = MutableStateFlow<String>(stateHandle.get("mailTitle") ?: "")
    val uri = MutableStateFlow<String>(stateHandle.get("mailUri")!!)
    val companyEmail = MutableStateFlow<String>(stateHandle.get("companyEmail") ?: "")
    val templateName = MutableStateFlow<String>(stateHandle.get("templateName") ?: "")
    /**
     * With no replay, an action emitted while nothing is collecting is dropped instead of being
     * delivered later.
     */
    val actionState = MutableSharedFlow<ActionState>()

    fun onSendMailClicked() {
        viewModelScope.launch {
            // Only an exact empty string is rejected, so an address of spaces passes.
            if (customerEmail.value.isEmpty()) {
                actionState.emit(ActionState.ShowMessage("Customer email cannot be empty"))
            } else {
                // The event is logged only for a non-empty email, and before SendEmail is emitted.
                trackOnSendDocumentToMail()
                actionState.emit(
                    ActionState.SendEmail
                )
            }
        }
    }

    private fun trackOnSendDocumentToMail() {
        eventTracker.trackEvent(
            "Clicked on send to email", mapOf(
                "DocType" to (if (isReceipt.value) "Receipt" else "Invoice"),
                "templateName" to templateName.value,
                "flow" to "new"
            )
        )
    }

    fun saveEmail(email: String) {
        viewModelScope.launch {
            customerEmail.emit(email)
        }
    }

    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        object SendEmail : ActionState()
    }

    data class SendEmailData(
        val customerEmail: String,
        val companyEmail: String,
        val title: String,
        val message: String,
        val pdfUri: String,
        val sendToSelf: Boolean
    )
}
