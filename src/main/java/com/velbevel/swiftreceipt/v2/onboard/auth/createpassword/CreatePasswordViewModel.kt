/*
 * Drives a screen where the user enters an emailed or phoned OTP together with either a new
 * account password or a 4-digit transaction pin; the saved-state flag "isCreatePin" picks the
 * mode. The init block reads the navigation arguments and fills the title, message and field-label
 * states. It also picks the validation limits and starts a 20-second resend countdown. Typing goes
 * through onFormFieldChanged into three form-field flows. Confirming validates them and calls the
 * matching RemoteDataSource endpoint while loadingState is raised. Results reach the screen as
 * one-off ActionState events on a shared flow, and a successful resend restarts the countdown.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.responses.GenericResponse
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.OTPChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Construction reads "phone" and "isSendToPhone" through requireNotNull, so a missing argument
 * throws IllegalArgumentException before any state is set.
 */
@HiltViewModel
class CreatePasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val remoteDataSource: RemoteDataSource,
    private val eventLogger: EventLogger
) : ViewModel() {
    /**
     * Starts visible and is switched to false after each resend request.
     */
    val isOTPCardShown = MutableStateFlow(true)

    /**
     * Each field flow holds the typed text plus an error that only validateInput writes.
     */
    val otp = MutableStateFlow(FormField.OTP())
    val password = MutableStateFlow(FormField.Password())
    val newPasswordDuplicate = MutableStateFlow(FormField.NewPasswordDuplicate())
    val loadingState = MutableStateFlow(false)
    /**
     * Whole seconds left as text, empty until the first tick; for example, 14600 ms left is shown
     * as "14" by integer division.
     */
    val remainingTime = MutableStateFlow("")
    val isTimerRunning = MutableStateFlow(false)
    /**
     * Kept so a new countdown can cancel the running one and onCleared can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    val messageViewState = MutableStateFlow(MessageViewState())
    val inputFieldState = MutableStateFlow(InputFieldLabelState())
    /**
     * The "phone" argument can hold either an email or a phone number; it is sent to the password
     * endpoints as is.
     */
    private val emailOrPhone: String = requireNotNull(savedStateHandle["phone"])
    /**
     * An absent flag means password mode.
     */
    private val isCreatePin: Boolean = savedStateHandle["isCreatePin"] ?: false
    /**
     * Password-mode defaults, where max is a minimum length; init swaps in an exact length of 4
     * and pin wording when isCreatePin is set.
     */
    private var inputValidationData = InputValidationData(
        max = 6,
        notMatchErrorMsg = "Passwords must match",
        invalidErrorMsg = "Enter a valid new password"
    )

    private val mixTrackingKey = if (isCreatePin) "Create Pin" else "Create Password"

    /**
     * No replay or buffer, so an event emitted while the screen is not collecting is dropped.
     */
    val actionState = MutableSharedFlow<ActionState>()

    private val otpVal: FormField.OTP
        get() = otp.value

    private val passwordVal: FormField.Password
        get() = password.value

    private val newPasswordDuplicateVal: FormField.NewPasswordDuplicate
        get() = newPasswordDuplicate.value

    init {
        eventLogger.trackEvent("$mixTrackingKey - Started")
        val isSendToPhone: Boolean = requireNotNull(savedStateHandle["isSendToPhone"])

        val title: String
        val message: String
        val otpCardMsg: String
        // Both modes use the same OTP card text; only the title and main message depend on the
        // mode.
        if (isCreatePin) {
            title = "Create your 4-digit pin"
            message =
                "Enter the 6-digit code you received on your phone, also create a 4-digit pin that you will use to verify \n" +
                        "your wallet transactions."

            otpCardMsg =
                if (isSendToPhone)
                    "You will get the OTP via phone call, text message and Whatsapp."
                else "You will get the OTP via email address. Didn't receive mail Check your Promotion or Spam Folders."
        } else {
            title = "Create new password"
            message =
                if (isSendToPhone)
                    "Type in the 6-digit code you received on your phone and also enter your new password for your account."
                else "Type in the 6-digit code you received in your email and also enter your new password for your account."

            otpCardMsg =
                if (isSendToPhone)
                    "You will get the OTP via phone call, text message and Whatsapp."
                else "You will get the OTP via email address. Didn't receive mail Check your Promotion or Spam Folders."
        }

        messageViewState.value = MessageViewState(
            title = title,
            message = message,
            otpCardMsg = otpCardMsg,
            isSendToPhone
        )

        inputFieldState.value = InputFieldLabelState(
            isCreatePin,
            fieldLabel1 = if (isCreatePin) "Enter your 4-digit pin" else "Password",
            fieldLabel2 = if (isCreatePin) "Confirm your 4-digit pin" else "Re-enter New Password"
        )

        // Must run before any validation, since validateInput reads inputValidationData on every
        // confirm.
        if (isCreatePin) {
            inputValidationData =
                inputValidationData.copy(max = 4, "Pins must match", "Enter a valid pin")
        }

        startTimer()
    }

    /**
     * Creates the timer inside viewModelScope, whose main dispatcher makes it the creating thread
     * for the timer's callbacks. Each tick and the finish callback launch a coroutine because emit
     * is a suspend function.
     */
    private fun startTimer() {
        viewModelScope.launch {
            isTimerRunning.emit(true)
            // Runs for 20000 ms total with a tick every 1000 ms.
            val timer = object: CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModelScope.launch {
                        remainingTime.emit((millisUntilFinished / 1000).toString())
                    }
                }

                override fun onFinish() {
                    viewModelScope.launch {
                        isTimerRunning.emit(false)
                    }
                }

            }
            // Cancels the previous timer before storing the new one, so a resend does not leave
            // two timers writing remainingTime and isTimerRunning.
            countDownTimer?.cancel()
            countDownTimer = timer
            timer.start()
        }
    }

    /**
     * Stops the timer so its callbacks no longer fire after the view model is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * onResendOTP launches its own coroutine and returns at once, so the OTP card is hidden before
     * the server answers.
     */
    fun onResendOTPClicked(channel: OTPChannel) {
        viewModelScope.launch {
            onResendOTP {
                remoteDataSource.resendPasswordOTP(emailOrPhone, channel.method)
            }
            isOTPCardShown.emit(false)
        }
    }

    /**
     * Pin-mode resend, reached from onResendOtpClicked; unlike the password path it takes no
     * channel.
     */
    private fun onResendPinOtp() {
        viewModelScope.launch {
            onResendOTP {
                remoteDataSource.resendPinOtp(
                )
            }
            isOTPCardShown.emit(false)
        }
    }

    /**
     * Sets loadingState before launching and clears it once the response arrives, whatever the
     * outcome. A failure shows the server error; a success restarts the countdown and shows the
     * server's message.
     */
    private fun onResendOTP(func: suspend () -> NetworkResponse<GenericResponse, ErrorResponse>) {
        loadingState.value = true
        viewModelScope.launch {
            val response = func()
            loadingState.value = false
            when (response) {
                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent(
                        "$mixTrackingKey onResendOTP - Finished",
                        mapOf("outcome" to "failure", "reason" to response.error.message)
                    )
                    actionState.emit(ActionState.ShowMessage(response.error.message))
                }

                is NetworkResponse.Success -> {
                    eventLogger.trackEvent(
                        "${mixTrackingKey} onResendOTP - Success",
                        mapOf("outcome" to "success")
                    )
                    startTimer()
                   actionState.emit(ActionState.ShowMessage(response.body.message))
                }
            }
        }
    }

    /**
     * Logs the cancel event at once, before GoBack is emitted.
     */
    fun onBackPressed() {
        eventLogger.trackEvent(
            "$mixTrackingKey - Cancelled"
        )
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    /**
     * The submit event is logged even when validation then fails. In pin mode the first field's
     * text is sent as the pin; the second field only has to match it.
     */
    fun onConfirmClicked() {
        eventLogger.trackEvent(
            "$mixTrackingKey - Submitted"
        )
        if (validateInput(inputValidationData)) {
            if (isCreatePin)
                createTransactionPin(otpVal.text, passwordVal.text)
            else
                createNewPassword(emailOrPhone, otpVal.text, passwordVal.text)
        }
    }

    /**
     * Rewrites all three errors on every call, so earlier errors clear once fixed. In password
     * mode (max 6), "abc12" fails and "abcdefg" passes. In pin mode (max 4), "12345" fails.
     */
    private fun validateInput(validationProps: InputValidationData): Boolean {
        // The OTP is checked only for being empty, not for its length.
        val otpError = if (otpVal.text.isEmpty()) "Enter a valid OTP" else null
        otp.value = otpVal.copy(error = otpError)

        val isPasswordLengthInvalid =
            if (isCreatePin) passwordVal.text.length != validationProps.max else passwordVal.text.length < validationProps.max
        val passwordError =
            if (isPasswordLengthInvalid) validationProps.invalidErrorMsg else null
        password.value = passwordVal.copy(error = passwordError)

        val isNewPasswordLengthInvalid =
            if (isCreatePin) newPasswordDuplicateVal.text.length != validationProps.max else newPasswordDuplicateVal.text.length < validationProps.max
        val newPasswordError =
            if (isNewPasswordLengthInvalid) validationProps.invalidErrorMsg else null
        newPasswordDuplicate.value = newPasswordDuplicateVal.copy(error = newPasswordError)

        // A var because the mismatch check below can still turn it false.
        var valid = otpError == null && !isPasswordLengthInvalid && !isNewPasswordLengthInvalid

        // Compares the two texts only when both lengths pass. For example, "1234" against "1243"
        // puts the mismatch message on both fields.
        if (!isPasswordLengthInvalid &&
            !isNewPasswordLengthInvalid &&
            newPasswordDuplicateVal.text != passwordVal.text
        ) {
                newPasswordDuplicate.value = newPasswordDuplicateVal.copy(error = validationProps.notMatchErrorMsg)
                password.value = passwordVal.copy(error = validationProps.notMatchErrorMsg)
                valid = false
        }

        return valid
    }

    /**
     * On success, navigates to the success screen with a fixed title and the server's message; on
     * failure, only a message is shown.
     */
    private fun createTransactionPin(otp: String, pin: String) {
        loadingState.value = true
        viewModelScope.launch {
            val response = remoteDataSource.createTransactionPin(otp, pin)
            loadingState.value = false
            when (response) {
                is NetworkResponse.Success -> {
                    eventLogger.trackEvent("$mixTrackingKey - Finished", mapOf("outcome" to "success"))
                    actionState.emit(
                        ActionState.NavToSuccess(
                            title = "4-digit pin created",
                            message = response.body.message
                        )
                    )
                }

                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent("$mixTrackingKey - Finished", mapOf("outcome" to "failure", "reason" to response.error.message))
                    actionState.emit(ActionState.ShowMessage(response.error.message))
                }
            }
        }
    }

    /**
     * On success, sends the user back to login; on failure, only the server's error is shown.
     */
    private fun createNewPassword(phone: String, otp: String, password: String) {
        loadingState.value = true
        viewModelScope.launch {
            val response =
                remoteDataSource.createNewPassword(phone, otp, password)
            loadingState.value = false
            when (response) {
                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent("$mixTrackingKey - Finished", mapOf("outcome" to "failure", "reason" to response.error.message))
                    actionState.emit(ActionState.ShowMessage(response.error.message))
                }

                is NetworkResponse.Success -> {
                    eventLogger.trackEvent("$mixTrackingKey - Finished", mapOf("outcome" to "success"))
                    actionState.emit(ActionState.NavToLogin)
                }
            }
        }
    }

    fun onCreateAccountClicked() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavToSignUp)
        }
    }

    /**
     * Pin mode resends directly. Password mode emits ShowResendOtpDialog instead of calling the
     * server; onResendOTPClicked is the entry point that takes an OTPChannel.
     */
    fun onResendOtpClicked() {
        viewModelScope.launch {
           if (isCreatePin) {
               onResendPinOtp()
           } else {
               actionState.emit(ActionState.ShowResendOtpDialog)
           }
        }
    }

    /**
     * Only the runtime type of field matters; its text and error are ignored. copy(s) replaces the
     * text and keeps the current error until the next validation, and on the duplicate field
     * passwordVisible is kept too.
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when (field) {
            is FormField.OTP -> {
                otp.value = otpVal.copy(s)
            }

            is FormField.Password -> {
                password.value = passwordVal.copy(s)
            }

            is FormField.NewPasswordDuplicate -> {
                newPasswordDuplicate.value = newPasswordDuplicateVal.copy(s)
            }
        }
    }

    /**
     * One-shot commands for the screen, sent through actionState.
     */
    sealed class ActionState {
        object NavToLogin : ActionState()
        data class NavToSuccess(val title: String, val message: String) : ActionState()
        object GoBack : ActionState()
        object ShowResendOtpDialog : ActionState()
        object NavToSignUp : ActionState()
        data class ShowMessage(val message: String) : ActionState()
    }

    data class MessageViewState(
        val title: String = "",
        val message: String = "",
        val otpCardMsg: String = "",
        val isSendToPhone: Boolean = false
    )

    /**
     * Subclasses serve both as the stored field state and as the selector passed to
     * onFormFieldChanged.
     */
    sealed class FormField(open val text: String = "", open val error: String? = null) {
        data class OTP(
            override val text: String = "",
            override val error: String? = null
        ) : FormField(text, error)

        data class Password(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        /**
         * Nothing in this view model changes passwordVisible; it keeps its default unless set
         * elsewhere.
         */
        data class NewPasswordDuplicate(
            override val text: String = "",
            override val error: String? = null,
            val passwordVisible: Boolean = false
        ) : FormField(text, error)
    }

    /**
     * isPin mirrors isCreatePin.
     */
    data class InputFieldLabelState(
        val isPin: Boolean = false,
        val fieldLabel1: String = "",
        val fieldLabel2: String = ""
    )

    /**
     * The meaning of max depends on the mode: an exact length for a pin, a minimum length for a
     * password.
     */
    data class InputValidationData(
        var max: Int,
        var notMatchErrorMsg: String,
        var invalidErrorMsg: String
    )
}
