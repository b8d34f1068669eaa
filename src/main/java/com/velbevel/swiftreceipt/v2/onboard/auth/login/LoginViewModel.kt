/*
 * Runs the login screen's state: it keeps the phone, email and password fields with their error
 * messages, plus the chosen country and a loading flag, in state flows, and sends one-shot
 * navigation or error events through a shared flow. The UI feeds text changes in through
 * onFormFieldChanged and submits through onContinueClicked. That method validates the fields and
 * writes any errors back into them; only if all checked fields are valid does logUserIn call the
 * remote login. On success, logUserIn saves the session data, sets up push topics and crash
 * reporting, and then emits NavToHome.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.data.remote.responses.LoginResponse
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.removeAllWhitespaces
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every user action is logged through eventLogger before its state change or navigation event, so
 * the analytics order matches the user's steps.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val emailValidator: EmailValidator,
    private val remoteDataSource: RemoteDataSource,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val companyDataMapper: CompanyDataMapper,
    private val fcmTopicSubscriptionManager: FirebaseTopicSubscriptionManager,
) : ViewModel() {
    /**
     * Each field flow holds one immutable FormField; updates replace the whole value through copy,
     * so collectors see a new emission each time.
     */
    val phoneNumber = MutableStateFlow(FormField.Phone())
    val emailAddress = MutableStateFlow(FormField.Email())
    val password = MutableStateFlow(FormField.Password())
    val loadingState = MutableStateFlow(false)
    /**
     * Built with no replay or buffer, so an event emitted while nothing is collecting is dropped
     * and is not delivered to a later collector.
     */
    val actionState = MutableSharedFlow<ActionState>()
    /**
     * The default country, used until onCountrySelected replaces it; its isoCode drives phone
     * validation and international formatting.
     */
    val country = MutableStateFlow(Country(isoCode = "NG", phoneCode = "+234", name = "Nigeria", flag = "\uD83C\uDDF3\uD83C\uDDEC"))
    init {
        eventLogger.trackEvent("Login - Started")
    }
    fun onBackPressed() {
        eventLogger.trackEvent("Login - Cancelled")
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }
    fun onCreateAccountClicked() {
        eventLogger.trackEvent("Login - Register Clicked")
        viewModelScope.launch {
            actionState.emit(ActionState.NavToSignUp)
        }
    }

    fun onForgotPasswordClicked() {
        eventLogger.trackEvent("Login - Forgot password clicked")
        viewModelScope.launch {
            actionState.emit(ActionState.NavToForgotPassword)
        }
    }

    fun onSelectCountry() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavigateToSelectCountry)
        }
    }
    /**
     * Only the identifier chosen by isLoginWithPhone is checked, but the password is always
     * checked, so every invalid field gets its message in the same pass. For example, a valid
     * phone with password "abc12" (5 chars) marks only the password and sends no request.
     */
    fun onContinueClicked(isLoginWithPhone: Boolean) {
        eventLogger.trackEvent("Login - Submitted")
        val isInputValid: Boolean
        if (isLoginWithPhone) {
            // The result depends on the selected country, so the same digits can pass for one
            // isoCode and fail for another.
            val isPhoneValid = phoneNumberValidator.invoke(phoneNumber = phoneNumberVal.text, country.value.isoCode)
            phoneNumber.value = phoneNumberVal.copy(
                error = if(isPhoneValid) null else  "Enter a valid phone number"
            )
            isInputValid = isPhoneValid
        } else {
            val isEmailValid = emailVal.text.isNotEmpty() && !emailValidator.invoke(emailVal.text.trim())
            emailAddress.value = emailVal.copy(
                error = if(isEmailValid) null else  "Enter a valid email address"
            )
            isInputValid = isEmailValid
        }
        // The only password rule is length: "abc123" passes and "abc12" fails.
        val isPasswordValid = passwordVal.text.length>=6
        val shouldHitNetwork = isInputValid && isPasswordValid
        password.value = passwordVal.copy(
            error = if(isPasswordValid) null else  "Enter a valid password"
        )
        if (shouldHitNetwork) {
            logUserIn(
                phoneOrEmail = if(isLoginWithPhone) phoneNumberValidator.getInterNationalNumber(phoneNumber = phoneNumberVal.text, country.value.isoCode).removeAllWhitespaces() else emailVal.text,
                password = passwordVal.text
            )
        }
    }
    /**
     * Sets loading before the coroutine starts so the UI reacts at once, then handles the two
     * NetworkResponse outcomes.
     */
    private fun logUserIn(phoneOrEmail: String, password: String) {
        loadingState.value = true
        viewModelScope.launch {
            val networkResponse = remoteDataSource.login(
                phone = phoneOrEmail,
                password = password
            )
            // Cleared before branching, so loading ends for both failure and success.
            loadingState.value = false
            when (networkResponse) {
                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent(
                        name = "Login - Finished",
                        properties = mapOf("outcome" to "failure", "reason" to networkResponse.error.message)
                    )
                    // The server's error message goes to the UI unchanged and is also recorded as
                    // the failure reason in analytics.
                    actionState.emit(ActionState.ShowError(message = networkResponse.error.message))
                }
                is NetworkResponse.Success<*, *> -> {
                    val loginResponse = networkResponse.body as LoginResponse
                    val company = companyDataMapper.toCompanyData(loginResponse.data.company)
                    // Company, token and referral code are stored before NavToHome is emitted
                    // further down.
                    sharedPrefsRepository.saveCompany(company)
                    sharedPrefsRepository.saveToken(loginResponse.token)
                    sharedPrefsRepository.saveReferralCode(loginResponse.data.company.referralCode ?: "")
                    // Push topics use the id from the mapped company, while Crashlytics below
                    // reads the id from the raw response.
                    fcmTopicSubscriptionManager(id = company.id)
                    FirebaseCrashlytics.getInstance().setUserId(loginResponse.data.company.id)
                    eventLogger.onLoggedIn(company = company)
                    eventLogger.trackEvent("Login - Finished", mapOf("outcome" to "success"))
                    actionState.emit(ActionState.NavToHome)
                }
            }
        }
    }
    /**
     * Only text changes here; any error already shown, and passwordVisible, stay until the next
     * submit rewrites them.
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when(field) {
            is FormField.Email -> emailAddress.value = emailVal.copy(text =  s)
            is FormField.Password -> password.value = passwordVal.copy(text =  s)
            is FormField.Phone -> phoneNumber.value = phoneNumberVal.copy(text =  s)
        }
    }

    /**
     * A null selection is ignored and the current country is kept.
     */
    fun onCountrySelected(item: Country?) {
        if (item != null) {
            country.value = item
        }
    }

    /**
     * Getters read the flow's current value on each access, never a cached copy.
     */
    private val phoneNumberVal get()= phoneNumber.value
    private val passwordVal get()= password.value
    private val emailVal get()= emailAddress.value
    sealed class ActionState{
        data class ShowError(val message: String) : ActionState()
        object GoBack : ActionState()
        object NavigateToSelectCountry :ActionState()
        object NavToForgotPassword :ActionState()
        object NavToSignUp :ActionState()
        object NavToHome :ActionState()
    }
    /**
     * In onFormFieldChanged, only the subtype picks which flow to update; the text stored in the
     * passed instance is not read.
     */
    sealed class FormField(open val text: String, open val error: String?) {
        data class Phone(override val text: String = "", override val error: String? = null) : FormField(text, error)
        /**
         * This class only carries passwordVisible through copy and never changes it.
         */
        data class Password(override val text: String = "", override val error: String? = null, val passwordVisible:Boolean = false) : FormField(text, error)
        data class Email(override val text: String = "", override val error: String? = null) : FormField(text, error)
    }
}
