package com.velbevel.swiftreceipt.v2.onboard

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.DeviceIdGenerator
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.token.ExpiredTokenInterceptor
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import com.velbevel.swiftreceipt.token.TokenInterceptor
import com.velbevel.swiftreceipt.token.UserAgentInterceptor
import com.velbevel.swiftreceipt.v2.onboard.auth.AccountType
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.token.LogoutUseCase
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

/** J4–J8 through the auth view models, wired as Hilt would, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: Application
    private lateinit var prefs: SharedPrefsRepository
    private lateinit var remote: RemoteDataSource
    private lateinit var eventLogger: EventLogger
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val trackerEvents = mutableListOf<String>()
    private val tracker = object : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) { trackerEvents += name }
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start(0)
        app = RuntimeEnvironment.getApplication()
        // The Firebase AARs' manifests are not merged, so their components are declared here the
        // way the merged manifest would declare them.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf("FirebaseCommonKtxRegistrar", "messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar", "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // A default app made earlier in this JVM without those components is made again.
        if (FirebaseApp.getApps(app).isNotEmpty() && runCatching { FirebaseMessaging.getInstance() }.isFailure) FirebaseApp.getInstance().delete()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        prefs = SharedPrefsRepository(app, Gson())
        // As di/AppModule.provideApiService builds it, less the Datadog and logging interceptors.
        val client = OkHttpClient.Builder()
            .addInterceptor(ExpiredTokenInterceptor())
            .addInterceptor(TokenInterceptor(prefs))
            .addInterceptor(UserAgentInterceptor())
            .build()
        remote = RemoteDataSource(
            Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
                .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
                .client(client).build().create(ApiService::class.java)
        )
        eventLogger = EventLogger(tracker, FirebaseAnalytics.getInstance(app))
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun <T> await(what: String, f: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <T> Flow<T>.record(): MutableList<T> =
        mutableListOf<T>().also { list -> scope.launch { collect { list += it } } }

    private fun mapper() = CompanyDataMapper(app, PhoneNumberValidator(), prefs)
    private fun topics() = FirebaseTopicSubscriptionManager(FirebaseMessaging.getInstance(), prefs)

    private fun register(accountType: String?) = RegisterViewModel(
        eventLogger, PhoneNumberValidator(), EmailValidator(),
        SavedStateHandle(mapOf("accountType" to accountType)), remote, DeviceIdGenerator(app, prefs, eventLogger)
    )

    private fun login() = LoginViewModel(eventLogger, PhoneNumberValidator(), EmailValidator(), remote, prefs, mapper(), topics())

    /** J4 then J5: sign up a business, confirm with the OTP the server sent; returns the phone. */
    private fun signUp(phone: String, email: String, password: String): String {
        val vm = register(AccountType.BUSINESS.name)
        val actions = vm.actionState.record()
        vm.onFormFieldChanged("Mud Shop", RegisterViewModel.FormField.BusinessName())
        vm.onFormFieldChanged(email, RegisterViewModel.FormField.Email())
        vm.onFormFieldChanged(phone, RegisterViewModel.FormField.Phone())
        vm.onFormFieldChanged(password, RegisterViewModel.FormField.Password())
        vm.onFormFieldChanged(password, RegisterViewModel.FormField.PasswordDuplicate())
        vm.onContinueClicked()
        val proceed = await("register") { actions.firstOrNull() } as RegisterViewModel.ActionState.Proceed
        assertTrue(proceed.isNigerian)

        val otpVm = EnterOTPViewModel(
            SavedStateHandle(mapOf("emailOrPhone" to proceed.phoneOrEmail, "isNigerian" to true, "userId" to proceed.userId)),
            eventLogger, remote, prefs, mapper(), topics()
        )
        val otpActions = otpVm.actionState.record()
        otpVm.onConfirmClicked()
        assertEquals("Enter a valid otp", otpVm.otp.value.error)
        val serverOtp = backend.lastOtpFor(proceed.userId)
        otpVm.onFormFieldChanged(if (serverOtp == "000000") "111111" else "000000", EnterOTPViewModel.FormField.OTP())
        otpVm.onConfirmClicked()
        val wrong = await("wrong otp") { otpActions.firstOrNull() } as EnterOTPViewModel.ActionState.ShowMessage
        assertTrue(wrong.message, wrong.message.isNotEmpty())
        assertTrue(!prefs.isLoggedIn())

        otpVm.onFormFieldChanged(serverOtp, EnterOTPViewModel.FormField.OTP())
        otpVm.onConfirmClicked()
        assertEquals(EnterOTPViewModel.ActionState.NavToMain, await("otp") { otpActions.getOrNull(1) })
        assertTrue(prefs.isLoggedIn())
        assertEquals("Mud Shop", prefs.fetchCompany()?.name)
        return proceed.phoneOrEmail
    }

    @Test
    fun signUpWithOtpThenLoginByPhoneAndByEmail() {
        val phone = signUp("08031234567", "mud@shop.example", "secret123")
        assertTrue(phone, phone.endsWith("8031234567"))

        val vm = login()
        val actions = vm.actionState.record()
        vm.onFormFieldChanged("08031234567", LoginViewModel.FormField.Phone())
        vm.onFormFieldChanged("12345", LoginViewModel.FormField.Password())
        vm.onContinueClicked(isLoginWithPhone = true)
        assertEquals("Enter a valid password", vm.password.value.error)
        vm.onFormFieldChanged("secret123", LoginViewModel.FormField.Password())
        vm.onContinueClicked(isLoginWithPhone = true)
        assertEquals(LoginViewModel.ActionState.NavToHome, await("login by phone") { actions.firstOrNull() })
        assertTrue(backend.requests().any { it.startsWith("POST /api/v1/user/auth/login") })

        vm.onFormFieldChanged("mud@shop.example", LoginViewModel.FormField.Email())
        vm.onContinueClicked(isLoginWithPhone = false)
        assertEquals(LoginViewModel.ActionState.NavToHome, await("login by email") { actions.getOrNull(1) })
        vm.onFormFieldChanged("wrongpass1", LoginViewModel.FormField.Password())
        vm.onContinueClicked(isLoginWithPhone = false)
        val error = await("bad login") { actions.getOrNull(2) } as LoginViewModel.ActionState.ShowError
        assertEquals("Invalid phone number, email or password", error.message)
    }

    @Test
    fun registerRejectsAnInvalidEmailAndMismatchedPasswords() {
        val vm = register(AccountType.BUSINESS.name)
        vm.onFormFieldChanged("mud@", RegisterViewModel.FormField.Email())
        vm.onFormFieldChanged("secret123", RegisterViewModel.FormField.Password())
        vm.onFormFieldChanged("secret124", RegisterViewModel.FormField.PasswordDuplicate())
        vm.onContinueClicked()
        assertEquals("Enter a valid business name", vm.businessName.value.error)
        assertEquals("Enter a valid email address", vm.emailAddress.value.error)
        assertEquals("Enter a valid phone number", vm.phoneNumber.value.error)
        assertEquals("Passwords have to match", vm.password.value.error)
        assertTrue(backend.requests().isEmpty())
    }

    @Test
    fun resetPasswordWithOtpThenLoginWithTheNewOne() {
        signUp("08039876543", "reset@shop.example", "oldpass12")
        val reset = ResetPasswordViewModel(PhoneNumberValidator(), EmailValidator(), remote, eventLogger)
        val resetActions = reset.actionState.record()
        reset.onFormFieldChanged("08039876543", ResetPasswordViewModel.FormField.Phone())
        reset.onSendCodeClicked(isSendToPhone = true)
        val next = await("reset") { resetActions.firstOrNull() } as ResetPasswordViewModel.ActionState.NavToCreateNewPassword

        val create = CreatePasswordViewModel(
            SavedStateHandle(mapOf("phone" to next.phoneOrEmail, "isSendToPhone" to next.isSendToPhone)), remote, eventLogger
        )
        val createActions = create.actionState.record()
        create.onFormFieldChanged(backend.lastOtpFor(next.phoneOrEmail), CreatePasswordViewModel.FormField.OTP())
        create.onFormFieldChanged("newpass12", CreatePasswordViewModel.FormField.Password())
        create.onFormFieldChanged("newpass13", CreatePasswordViewModel.FormField.NewPasswordDuplicate())
        create.onConfirmClicked()
        assertEquals("Passwords must match", create.newPasswordDuplicate.value.error)
        create.onFormFieldChanged("newpass12", CreatePasswordViewModel.FormField.NewPasswordDuplicate())
        create.onConfirmClicked()
        assertEquals(CreatePasswordViewModel.ActionState.NavToLogin, await("new password") { createActions.firstOrNull() })

        val vm = login()
        val actions = vm.actionState.record()
        vm.onFormFieldChanged("08039876543", LoginViewModel.FormField.Phone())
        vm.onFormFieldChanged("newpass12", LoginViewModel.FormField.Password())
        vm.onContinueClicked(isLoginWithPhone = true)
        assertEquals(LoginViewModel.ActionState.NavToHome, await("login") { actions.firstOrNull() })
    }

    @Test
    fun logoutClearsTokenAndCartAndCancelsSyncWork() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build())
        val work = WorkManager.getInstance(app)
        val sync = OneTimeWorkRequestBuilder<ActivitySyncWorker>().addTag(ActivitySyncer.SYNC_TAG).setInitialDelay(1, TimeUnit.HOURS).build()
        work.enqueue(sync)
        val cart = CartDataStore(app)
        cart.setList(listOf(SelectProduct(name = "Rice", id = "p1", qty = "1", price = "10")))
        prefs.saveToken("token")

        LogoutUseCase(prefs, tracker, ActivitySyncer(app, prefs),
            UpdateProfileSyncer(app, prefs, remote, mapper(), eventLogger), cart, topics()).logout()

        assertTrue(!prefs.isLoggedIn())
        assertEquals(emptyList<SelectProduct>(), cart.getAll())
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(sync.id).get()!!.state)
        assertEquals(listOf("Logout - Completed"), trackerEvents)
    }

    class TokenEvents { val seen = mutableListOf<InvalidTokenEvent>(); @Subscribe fun on(e: InvalidTokenEvent) { seen += e } }

    @Test
    fun aServer401PostsTheInvalidTokenEvent() {
        val events = TokenEvents()
        EventBus.getDefault().register(events)
        try {
            prefs.saveToken("expired")
            scope.launch { remote.fetchLoggedInUserDetails() }
            await("401") { events.seen.firstOrNull() }
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }
}
