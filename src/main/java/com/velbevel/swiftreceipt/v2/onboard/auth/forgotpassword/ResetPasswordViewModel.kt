/*
 * Runs a reset-password form. The phone and email fields and the selected country are held in
 * state flows, and each edit replaces the stored value with an updated copy. On submit, only the
 * chosen channel is checked, and if it passes, a reset request is sent to the remote source.
 * One-time navigation and error events go out through a shared flow that the UI collects, and
 * loadingState is true while the request is in flight. Analytics events are logged at start, on
 * cancel, on submit and for each result.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.removeAllWhitespaces
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val phoneNumberValidator: PhoneNumberValidator,
    private val emailValidator: EmailValidator,
    private val remoteDataSource: RemoteDataSource,
    private val eventLogger: EventLogger
) : ViewModel() {

    val phoneNumber = MutableStateFlow(FormField.Phone())

    val emailAddress = MutableStateFlow(FormField.Email())

    val loadingState = MutableStateFlow(false)

    /**
     * With no replay or buffer, events emitted while nothing is collecting are dropped rather than
     * queued.
     */
    val actionState = MutableSharedFlow<ActionState>()

    /**
     * Stays the default until onCountrySelected replaces it. Its isoCode drives both phone
     * validation and international formatting.
     */
    val country = MutableStateFlow(Country("NG", "+234", "Nigeria", "\uD83C\uDDF3\uD83C\uDDEC"))

    init {
        eventLogger.trackEvent("Reset Password - Started")
    }

    fun onBackPressed() {
        eventLogger.trackEvent("Reset Password - Cancelled")
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onSendCodeClicked(isSendToPhone: Boolean) {
        eventLogger.trackEvent("Reset Password - Submitted")
        // Only the selected channel is validated, and the other field's state and error are left
        // as they were.
        var isAllValid = true
        if (isSendToPhone) {
            val phoneFormState = getPhoneNumberVal()
            val phoneError =
                if (!phoneNumberValidator(getPhoneNumberVal().text, country.value.isoCode)) {
                    isAllValid = false
                    "Enter a valid phone number"
                } else null
            phoneNumber.value = phoneFormState.copy(error = phoneError)
        } else {
            val emailFormState = getEmailVal()
            val emailError =
                if (emailFormState.text.isNotEmpty() && !emailValidator(emailFormState.text.trim())) {
                    null
                } else {
                    isAllValid = false
                    "Enter a valid email address"
                }
            emailAddress.value = emailFormState.copy(error = emailError)
        }
        if (isAllValid) {
            resetUserPassword(
                isSendToPhone,
                if (isSendToPhone) getPhoneNumberVal().text.let {
                    phoneNumberValidator.getInterNationalNumber(
                        it,
                        country.value.isoCode
                    ).removeAllWhitespaces()
                } else getEmailVal().text
            )
        }
    }

    private fun resetUserPassword(isSendToPhone: Boolean, phoneOrEmail: String) {
        // Set before launching so the UI shows progress at once. It is cleared after any response
        // and before the result event is emitted.
        loadingState.value = true
        viewModelScope.launch {
            val response = remoteDataSource.resetPassword(phoneOrEmail)
            loadingState.value = false
            when (response) {
                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent(
                        "Reset Password - Finished",
                        mapOf("outcome" to "failure", "reason" to response.error.message)
                    )
                    // The same error message is both logged and passed to the UI.
                    actionState.emit(ActionState.ShowError(response.error.message))
                }

                is NetworkResponse.Success -> {
                    eventLogger.trackEvent(
                        "Reset Password - Success",
                        mapOf("outcome" to "success")
                    )
                    // Carries the submitted value and which channel was used, so the next screen
                    // knows where the code went.
                    actionState.emit(
                        ActionState.NavToCreateNewPassword(
                            phoneOrEmail,
                            isSendToPhone
                        )
                    )
                }
            }
        }
    }

    fun onCreateAccountClicked() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavToSignUp)
        }
    }

    fun onFormFieldChanged(s: String, field: FormField) {
        // Only the subtype of field decides which flow is updated, and its own text and error are
        // ignored.
        when (field) {
            is FormField.Phone -> {
                // The copy keeps any existing error, which is only replaced on the next submit.
                phoneNumber.value = getPhoneNumberVal().copy(text = s)
            }

            is FormField.Email -> {
                emailAddress.value = getEmailVal().copy(text = s)
            }
        }
    }

    fun onCountrySelected(item: Country?) {
        // A null selection leaves the current country unchanged.
        if (item != null) country.value = item
    }

    fun onSelectCountry() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavigateToSelectCountry)
        }
    }

    private fun getPhoneNumberVal() = phoneNumber.value

    private fun getEmailVal() = emailAddress.value

    sealed class ActionState {
        object GoBack : ActionState()
        object NavToSignUp : ActionState()

        data class NavToCreateNewPassword(val phoneOrEmail: String, val isSendToPhone: Boolean) :
            ActionState()

        data class ShowError(val message: String) : ActionState()
        object NavigateToSelectCountry : ActionState()
    }

    /**
     * Pairs the input text with an optional error message. The data subclasses provide copy for
     * immutable updates, and their defaults represent an empty field with no error.
     */
    sealed class FormField(open val text: String, open val error: String?) {
        data class Email(override val text: String = "", override val error: String? = null) :
            FormField(text, error)

        data class Phone(override val text: String = "", override val error: String? = null) :
            FormField(text, error)
    }
}
