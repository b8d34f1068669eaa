/*
 * Drives the code-verification screen that follows sign-up. Startup reads emailOrPhone and
 * isNigerian from the SavedStateHandle, picks phone or email wording for viewState, logs two
 * events and starts a 20-second countdown. The UI collects the public flows: text edits land in
 * otp through onFormFieldChanged, onConfirmClicked checks the entry and hands it to verifyUser,
 * and actionState carries one-off messages and navigation. A successful check stores the company,
 * token and referral code through SharedPrefsRepository, calls the topic manager with the company
 * id, and then emits NavToMain. A resend request restarts the countdown on success.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class EnterOTPViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val remoteDataSource: RemoteDataSource,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val companyDataMapper: CompanyDataMapper,
    private val fcmTopicSubscriptionManager: FirebaseTopicSubscriptionManager
) : ViewModel() {

    sealed class FormField(open val text: String = "", open val error: String? = null) {
        data class OTP(override val text: String = "", override val error: String? = null) :
            FormField(text, error)
    }

    data class ViewState(
        val message: String = "",
        val emailOrPhone: String = "",
        val otpCardMsg: String = "",
        val isNigerian: Boolean = false
    )

    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        object NavToMain : ActionState()
        object GoBack : ActionState()
    }

    /**
     * Set to false by onResendOTPClicked once a resend has been requested.
     */
    val isOTPCardShown = MutableStateFlow(true)
    val otp = MutableStateFlow(FormField.OTP())
    val remainingTime = MutableStateFlow("")
    val isTimerRunning = MutableStateFlow(false)
    val isSkipAllowed = MutableStateFlow(false)
    val viewState = MutableStateFlow(ViewState())
    val loadingState = MutableStateFlow(false)
    /**
     * Built with default arguments, so it keeps no replay: an event emitted while nothing is
     * collecting is not delivered to a later collector.
     */
    val actionState = MutableSharedFlow<ActionState>()

    /**
     * These getters read the handle on every access, and requireNotNull throws when a key is
     * absent. init reads emailOrPhone and isNigerian, so a missing value there fails construction.
     * A missing userId only fails once verification or a resend runs.
     */
    private val emailOrPhone: String get() = requireNotNull(savedStateHandle.get<String>("emailOrPhone"))
    private val userId: String get() = requireNotNull(savedStateHandle.get<String>("userId"))
    private val isNigerian: Boolean get() = requireNotNull(savedStateHandle.get<Boolean>("isNigerian"))

    init {
        val message = if (isNigerian) {
            "Type in the 6-digit code you received on your phone"
        } else {
            "Type in the 6-digit code you received in your email"
        }
        val otpCardMsg = if (isNigerian) {
            "You will get the OTP via phone call, text message and Whatsapp."
        } else {
            "You will get the OTP via email address. Didn't receive mail Check your Promotion or Spam Folders."
        }
        viewState.value = ViewState(message, emailOrPhone, otpCardMsg, isNigerian)
        eventLogger.trackEvent("Registration OTP - Started")
        eventLogger.trackEvent("Registration OTP - Initial OTP Sent")
        startTimer()
    }

    /**
     * Cancelled by startTimer before a new countdown begins and by onCleared.
     */
    private var timer: CountDownTimer? = null

    private fun startTimer() {
        viewModelScope.launch {
            isTimerRunning.emit(true)
            timer?.cancel()
            // The countdown runs for 20,000 ms with a tick every 1,000 ms. Each tick turns the
            // remaining time into whole seconds by integer division, so 14,600 ms is shown as
            // "14".
            timer = object : CountDownTimer(20000L, 1000L) {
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
            }.start()
        }

    }

    /**
     * Only an empty entry is rejected. Any nonempty text, such as "12", clears the error and is
     * sent to verifyUser.
     */
    fun onConfirmClicked() {
        eventLogger.trackEvent("Registration OTP - Submitted")
        val otpVal = getOtpVal()
        val isValid = if (otpVal.text.isEmpty()) {
            otp.value = otpVal.copy(error = "Enter a valid otp")
            false
        } else {
            otp.value = otpVal.copy(error = null)
            true
        }
        if (isValid) {
            // This reads otp again after the copy above, which changed only the error, so the text
            // is the same as otpVal.text.
            verifyUser(getOtpVal().text)
        }
    }

    private fun verifyUser(otp: String) {
        // Loading is switched on before the request starts and switched off in both branches
        // below.
        loadingState.value = true
        viewModelScope.launch {
            val response = remoteDataSource.verifyUser(otp, userId)
            when {
                response is NetworkResponse.Failure -> {
                    loadingState.value = false
                    eventLogger.trackEvent(
                        "Registration OTP - Finished",
                        mapOf("outcome" to "failure", "reason" to response.error.message)
                    )
                    actionState.emit(ActionState.ShowMessage(response.error.message))
                }

                response is NetworkResponse.Success -> {
                    // The company, token and referral code are all stored before NavToMain is
                    // emitted, so they are written by the time navigation is requested.
                    val companyData = companyDataMapper.toCompanyData(response.body.data.company)
                    sharedPrefsRepository.saveCompany(companyData)
                    sharedPrefsRepository.saveToken(response.body.token)
                    val referralCode = response.body.data.company.referralCode
                    referralCode.let {
                        // A null referral code is saved as an empty string.
                        sharedPrefsRepository.saveReferralCode(it ?: "")
                    }
                    // Invokes the manager directly as a function with the new company's id.
                    fcmTopicSubscriptionManager(companyData.id)
                    eventLogger.onLoggedIn(companyData)
                    eventLogger.trackEvent("Registration OTP - Finished", mapOf("outcome" to "success"))
                    loadingState.value = false
                    actionState.emit(ActionState.NavToMain)
                }
            }
        }
    }

    fun onBackPressed() {

        // The cancel event is logged before GoBack is emitted.
        viewModelScope.launch {
            eventLogger.trackEvent("Registration OTP - Cancelled")
            actionState.emit(ActionState.GoBack)
        }
    }

    /**
     * The field argument only chooses which flow to update, and its own text is ignored. The
     * current error is kept until the next confirm.
     */
    fun onFormFieldChanged(text: String, field: FormField) {
        when (field) {
            is FormField.OTP -> {
                otp.value = getOtpVal().copy(
                    text = text
                )
            }
        }
    }

    /**
     * route is the OTPChannel's method. Loading is cleared as soon as the response arrives.
     * Success restarts the countdown and shows the server's message.
     */
    private fun onResendOTP(route: String) {
        eventLogger.trackEvent("Registration OTP - Resend Method Selected", mapOf("method" to route))
        loadingState.value = true
        viewModelScope.launch {
            val response = remoteDataSource.resendPhoneOTP(userId, route)
            loadingState.value = false

            when {
                response is NetworkResponse.Failure -> {
                    actionState.emit(ActionState.ShowMessage(response.error.message))
                }

                response is NetworkResponse.Success -> {
                    startTimer()
                    actionState.emit(ActionState.ShowMessage(response.body.message))
                }

            }
        }
    }

    /**
     * onResendOTP launches its own coroutine and returns at once. The card is therefore hidden
     * before the request finishes, whether it later succeeds or fails.
     */
    fun onResendOTPClicked(channel: OTPChannel) {
        viewModelScope.launch {
            onResendOTP(channel.method)
            isOTPCardShown.emit(false)
        }
    }

    /**
     * Cancelling the timer here stops further ticks after viewModelScope has been cancelled.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    private fun getOtpVal() = otp.value
}
