/*
 * Drives a registration form. Each input lives in its own StateFlow of a FormField, and the UI
 * pushes keystrokes in through onFormFieldChanged. onContinueClicked checks every field, writes
 * error messages back into those flows and calls registerUser only when all checks pass.
 * registerUser formats the phone number for the selected country, posts the registration through
 * RemoteDataSource and turns the result into a one-shot ActionState on actionState. loadingState
 * brackets the network call, country feeds both phone validation and formatting, and the account
 * type read from SavedStateHandle decides whether the business name is required.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.DeviceIdGenerator
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.removeAllWhitespaces
import com.velbevel.swiftreceipt.v2.onboard.auth.AccountType
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val emailValidator: EmailValidator,
    savedStateHandle: SavedStateHandle,
    private val remoteDataSource: RemoteDataSource,
    private val deviceIdGenerator: DeviceIdGenerator
) : ViewModel() {
    val businessName = MutableStateFlow(FormField.BusinessName())
    val referralCode = MutableStateFlow(FormField.ReferralCode())
    val phoneNumber = MutableStateFlow(FormField.Phone())
    val emailAddress = MutableStateFlow(FormField.Email())
    val password = MutableStateFlow(FormField.Password())
    val passwordDuplicate = MutableStateFlow(FormField.PasswordDuplicate())
    val loadingState = MutableStateFlow(false)
    /**
     * Default country until onCountrySelected replaces it. Its isoCode is used as the phone region
     * at submit time and decides the isNigerian flag.
     */
    val country = MutableStateFlow(Country("NG", "+234", "Nigeria", "\uD83C\uDDF3\uD83C\uDDEC"))
    val isBusinessAccount = MutableStateFlow(true)

    init {
        eventLogger.trackEvent("Register - Started")
    }

    /**
     * Read once from the saved "accountType" argument; a missing value or any other value counts
     * as non-business mode.
     */
    private val isBusinessAccountMode = savedStateHandle.get<String>("accountType") ==
            AccountType.BUSINESS.name

    /**
     * Must stay below isBusinessAccountMode, because init blocks and property initializers run in
     * declaration order. An earlier block would read the field before it is set and see false.
     */
    init {
        isBusinessAccount.value = isBusinessAccountMode
    }

    /**
     * Created with no replay, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    val actionState = MutableSharedFlow<ActionState>()

    /**
     * One-shot navigation and error events for the screen, unlike the StateFlows above, which hold
     * lasting form state.
     */
    sealed class ActionState {
        object GoBack : ActionState()
        object NavigateToSelectCountry : ActionState()
        data class Proceed(
            val phoneOrEmail: String,
            val userId: String,
            val isNigerian: Boolean
        ) : ActionState()

        data class ShowError(val message: String) : ActionState()
    }

    fun onBackPressed() {
        eventLogger.trackEvent("Register - Cancelled")
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onSelectCountry() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavigateToSelectCountry)
        }
    }

    fun onContinueClicked() {
        eventLogger.trackEvent("Register - Submitted")
        // Cleared by any failing check. Every field is still checked, so all errors show at once
        // instead of stopping at the first.
        var isNextButtonEnabled = true
        // The business name is required only in business mode; otherwise its error is left as it
        // was.
        if (isBusinessAccountMode) {
            businessName.value = businessNameVal.copy(
                error = if (businessNameVal.text.isEmpty()) {
                    isNextButtonEnabled = false
                    "Enter a valid business name"
                } else {
                    null
                }
            )
        }
        emailAddress.value = emailVal.copy(
            error = if (emailVal.text.isEmpty() ||
                emailValidator(emailVal.text.trim())
            ) {
                isNextButtonEnabled = false
                "Enter a valid email address"
            } else {
                null
            }
        )
        // The same text may pass or fail depending on country.value.isoCode, so changing country
        // after typing can change the result at the next submit.
        phoneNumber.value = phoneNumberVal.copy(
            error = if (!phoneNumberValidator(
                    phoneNumber = phoneNumberVal.text,
                    defaultRegion = country.value.isoCode
                )
            ) {
                isNextButtonEnabled = false
                "Enter a valid phone number"
            } else {
                null
            }
        )
        // Both length checks count the untrimmed text, while registerUser sends the password
        // trimmed.
        password.value = passwordVal.copy(
            error = if (passwordVal.text.length < 8) {
                isNextButtonEnabled = false
                "Your password must contain at least 8 characters"
            } else {
                null
            }
        )
        passwordDuplicate.value = passwordDuplicateVal.copy(
            error = if (passwordDuplicateVal.text.length < 8) {
                isNextButtonEnabled = false
                "Your password must contain at least 8 characters"
            } else {
                null
            }
        )

        // Runs after the length checks and overwrites both errors, so a mismatch shows in place of
        // any length message. For example, "abcdefgh" and "abcdefgi" both pass length, then both
        // get "Passwords have to match" and registration is skipped. passwordVal here already
        // reads the copy set above.
        if (passwordVal.text != passwordDuplicateVal.text) {
            password.value = passwordVal.copy(
                error = "Passwords have to match"
            )
            passwordDuplicate.value = passwordDuplicateVal.copy(
                error = "Passwords have to match"
            )
            return
        }

        // Reached only when the passwords match and no field check failed.
        if (isNextButtonEnabled) {
            registerUser(
                phone = phoneNumberVal.text,
                password = passwordVal.text,
                businessName = businessNameVal.text,
                email = emailVal.text
            )
        }
    }

    private fun registerUser(
        phone: String,
        password: String,
        businessName: String,
        email: String
    ) {
        // Set before the coroutine starts so the UI shows progress at once. It is cleared as soon
        // as remoteDataSource returns, before the outcome is handled.
        loadingState.value = true
        viewModelScope.launch {
            // Converted to the international form for the selected region, with whitespace
            // removed, before being sent.
            var phoneNumber = phoneNumberValidator.getInterNationalNumber(
                phone,
                country.value.isoCode
            ).removeAllWhitespaces()
            // accountType comes from the business name, not from the mode. Individual mode
            // normally leaves businessName empty, giving "individual", but text typed into that
            // field makes it "business".
            val response =
                remoteDataSource.registerUser(
                    email = email,
                    businessName = businessName,
                    accountType = if (businessName.isEmpty()) "individual" else "business",
                    phone = phoneNumber,
                    deviceHash = deviceIdGenerator(),
                    password = password.trim()
                )
            loadingState.value = false
            // For any isoCode other than "NG", Proceed carries the email instead of the formatted
            // phone number.
            val isNigerian = country.value.isoCode == "NG"

            // Outside Nigeria the user is identified by email instead of phone
            if (!isNigerian) {
                phoneNumber = email
            }

            // A response that is neither Failure nor Success emits nothing, and the loading flag
            // is already cleared.
            if (response is NetworkResponse.Failure) {
                eventLogger.trackEvent(
                    "Register - Finished",
                    mapOf(
                        "outcome" to "failure",
                        "reason" to response.error.message
                    )
                )
                actionState.emit(
                    ActionState.ShowError(
                        response.error.message
                    )
                )
            } else if (response is NetworkResponse.Success) {
                eventLogger.trackEvent(
                    "Register - Finished",
                    mapOf(
                        "outcome" to "success"
                    )
                )
                actionState.emit(
                    ActionState.Proceed(
                        phoneOrEmail = phoneNumber,
                        userId = response.body.data.userId,
                        isNigerian = isNigerian
                    )
                )
            }
        }
    }


    /**
     * Only the field's type selects which flow to update; the passed instance's own text and error
     * are ignored. The existing error is kept until the next submit checks the field again.
     */
    fun onFormFieldChanged(
        text: String,
        field: FormField
    ) {
        if (field is FormField.Password) {
            password.value = passwordVal.copy(
                text = text
            )
        } else if (field is FormField.PasswordDuplicate) {
            passwordDuplicate.value = passwordDuplicateVal.copy(
                text = text
            )
        } else if (field is FormField.Phone) {
            phoneNumber.value = phoneNumberVal.copy(
                text = text
            )
        } else if (field is FormField.BusinessName) {
            businessName.value = businessNameVal.copy(
                text = text
            )
        } else if (field is FormField.ReferralCode) {
            referralCode.value = referralCodeVal.copy(
                text = text,
            )
        } else if (field is FormField.Email) {
            emailAddress.value = emailVal.copy(
                text = text
            )
        }
    }

    /**
     * These getters re-read the flow on every access, so after a write they return the newly
     * assigned copy.
     */
    private val businessNameVal get() = businessName.value
    private val referralCodeVal get() = referralCode.value
    private val phoneNumberVal get() = phoneNumber.value
    private val passwordVal get() = password.value
    private val passwordDuplicateVal get() = passwordDuplicate.value
    private val emailVal get() = emailAddress.value

    /**
     * Each subclass is a data class so copy can replace text or error alone. The extra flags
     * default to a visible referral field and hidden passwords.
     */
    sealed class FormField(
        open val text: String,
        open val error: String?,
    ) {
        data class Email(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        data class BusinessName(
            override val text: String = "",
            override val error: String? = null
        ) : FormField(text, error)

        data class ReferralCode(
            override val text: String = "",
            override val error: String? = null,
            val visible: Boolean = true
        ) : FormField(text, error)

        data class Phone(
            override val text: String = "",
            override val error: String? = null
        ) : FormField(text, error)

        data class Password(
            override val text: String = "",
            override val error: String? = null,
            val passwordVisible: Boolean = false
        ) : FormField(text, error)

        data class PasswordDuplicate(
            override val text: String = "",
            override val error: String? = null,
            val passwordVisible: Boolean = false
        ) : FormField(text, error)
    }

    /**
     * A null selection leaves the current country unchanged.
     */
    fun onCountrySelected(item: Country?) {
        item?.let {
            country.value = it
        }
    }
}
