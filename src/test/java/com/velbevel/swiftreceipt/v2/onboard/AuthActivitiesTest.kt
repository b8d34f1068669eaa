/*
 * Covers sign-in, sign-up, OTP, password reset, intro navigation and forced sign-out by launching
 * IntroActivity and AuthActivity through Robolectric, with the app's own wiring and
 * AppBackend.server. Screens are driven by visible text through ComposeScreen. awaitMain requires
 * the first started screen to be MainActivity, flagged as coming from sign-up or login. Accounts a
 * flow needs beforehand are made by posting straight to the server's register and verify
 * endpoints. register, by contrast, fills the in-app form up to the OTP step.
 */
package com.velbevel.swiftreceipt.v2.onboard

import android.content.Intent
import android.provider.Settings
import com.google.gson.JsonParser
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2–J7 and J8 (forced) through IntroActivity, AuthActivity and the app as Android starts them, against the stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class AuthActivitiesTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp
    private val prefs = app.sharedPrefsRepository
    private val backend = AppBackend.server

    // Every device since API 26 has an ANDROID_ID (sign-up sends it); Robolectric's has none.
    init { Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device") }

    /**
     * Each Boolean pair becomes an intent extra that picks login or account-type mode. With no
     * pairs the activity opens on the register form, which j4 and j5 rely on.
     */
    private fun auth(vararg extras: Pair<String, Boolean>) = ComposeScreen(Robolectric.buildActivity(AuthActivity::class.java,
        Intent(app, AuthActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get())

    /**
     * The intent is taken off the shadow's queue, so each started screen can be read only once.
     */
    private fun ComposeScreen.started(): Intent? = shadowOf(activity).nextStartedActivity

    private fun ComposeScreen.awaitMain() {
        var main: Intent? = null
        // The first started intent is kept and then checked, so if any other screen is launched
        // first the test fails instead of skipping it.
        await("MainActivity") { started().also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(main!!.getBooleanExtra(MainActivity.IS_FROM_SIGNUP_OR_LOGIN, false))
    }

    /** Fills the register form validly and sends it; the server's OTP comes next. */
    private fun ComposeScreen.register(email: String, phone: String) {
        // The labels must match the form's text exactly, asterisks included, for typeInto to find
        // the fields.
        listOf("Business Name*" to "Mud Shop", "Email Address*" to email, "Phone number*" to phone,
            "Password*" to "secret123", "Re-enter Password*" to "secret123").forEach { typeInto(it.first, it.second) }
        click("Continue")
        waitFor("Type in the 6-digit code you received on your phone")
    }

    /** A verified business account on the stand-in, made the way the app's sign-up makes it. */
    private fun registeredUser(phone: String, email: String, password: String) {
        val client = OkHttpClient()
        // Sends raw JSON with OkHttp, bypassing the app's API layer; use closes each response, and
        // body!! fails the test on an empty reply.
        fun post(path: String, json: String) = client.newCall(Request.Builder().url(backend.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val id = JsonParser.parseString(post("api/v1/user/auth/register",
            """{"phone":"$phone","password":"$password","businessName":"Mud Shop","accountType":"business","email":"$email","deviceHash":"d","app":"receipt"}"""))
            .asJsonObject["data"].asJsonObject["userId"].asString
        // Verification uses the OTP the server last issued for the new user id, so the account is
        // fully verified before any login.
        post("api/v1/user/auth/phone-verification/$id", """{"otp":"${backend.lastOtpFor(id)}"}""")
    }

    @Test
    fun loginByPhoneAndByEmailOpensMain() {
        registeredUser("+2348031234567", "mud@shop.example", "secret123")
        val byPhone = auth(AuthActivity.IS_LOGIN to true)
        // The phone is typed in local form with a leading zero while the account was registered in
        // international form, so login must match the two forms.
        byPhone.typeInto("Phone number", "08031234567")
        // A five-character password fails the form's own check, shown by the error text asserted
        // next.
        byPhone.typeInto("Password", "12345")
        byPhone.click("Continue")
        // The screen's texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(byPhone.texts().toString(), "Enter a valid password" in byPhone.texts())
        byPhone.typeInto("Password", "secret123")
        byPhone.click("Continue")
        byPhone.awaitMain()
        assertTrue(prefs.isLoggedIn())
        assertEquals("Mud Shop", prefs.fetchCompany()?.name)

        val byEmail = auth(AuthActivity.IS_LOGIN to true)
        byEmail.click("Login with email instead")
        byEmail.typeInto("Email Address", "mud@shop.example")
        byEmail.typeInto("Password", "wrongpass1")
        byEmail.click("Continue")
        // A wrong password that passes the form check reaches the server, whose rejection appears
        // as this message.
        byEmail.waitFor("Invalid phone number, email or password")
        byEmail.typeInto("Password", "secret123")
        byEmail.click("Continue")
        byEmail.awaitMain()
    }

    @Test
    fun introStartsSignUpOrSignInAndWarnsAfterAnExpiredSession() {
        val intro = ComposeScreen(Robolectric.buildActivity(IntroActivity::class.java).setup().get())
        intro.click("Create account")
        val signUp = intro.started()!!
        assertEquals(AuthActivity::class.java.name, signUp.component!!.className)
        // The extra defaults to true here, so only an explicit false from the intro passes.
        assertFalse(signUp.getBooleanExtra(IntroActivity.PROCEED_TO_SELECT_ACCOUNT, true))
        assertTrue(prefs.hasSeenAuthOnboarding())
        intro.click("Sign in")
        assertTrue(intro.started()!!.getBooleanExtra(AuthActivity.IS_LOGIN, false))

        // fromTokenExpiry makes the intro open with the log-in warning toast.
        Robolectric.buildActivity(IntroActivity::class.java, IntroActivity.newIntent(app, fromTokenExpiry = true)).setup().get()
        assertEquals("You need to log in to continue", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRejectedTokenSignsTheUserOutAndReopensTheIntro() {
        prefs.saveCompany(Company(name = "Mud Shop", id = "c1"))
        prefs.saveToken("expired")
        EventBus.getDefault().post(InvalidTokenEvent())
        // No activity is open, so the IntroActivity start triggered by the InvalidTokenEvent is
        // read from the application's shadow. CLEAR_TASK must be among its flags, and the stored
        // session must be gone.
        val intro = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        assertTrue(intro.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun j3AccountTypeNeedsAChoiceAndBusinessGoesOnToRegister() {
        val s = auth(IntroActivity.PROCEED_TO_SELECT_ACCOUNT to true)
        s.click("Continue")
        // With no account type chosen, Continue stays on the step and only shows this toast.
        assertEquals("select an account to continue", ShadowToast.getTextOfLatestToast())
        s.click("As a Business Owner")
        s.click("Continue")
        s.waitFor("Business Name*")
    }

    @Test
    fun j4RegisterChecksTheFormThenReachesTheOtpStep() {
        val s = auth()
        s.typeInto("Email Address*", "mud@")
        s.typeInto("Password*", "secret123")
        s.typeInto("Re-enter Password*", "secret124")
        s.click("Continue")
        // Name and phone are left empty, the email lacks a domain and the passwords differ, so all
        // four errors must show at once.
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Enter a valid business name", "Enter a valid email address",
            "Enter a valid phone number", "Passwords have to match")))
        s.register("reg@shop.example", "08035550101")
        // The OTP step shows the entered number without its leading zero.
        s.waitFor("8035550101")
    }

    @Test
    fun j5TheServersOtpLogsTheNewAccountIn() {
        val s = auth()
        s.register("otp@shop.example", "08035550102")
        // The OTP is looked up here by email, while registeredUser looks it up by user id.
        val otp = backend.lastOtpFor("otp@shop.example")
        // A code certain to differ from the issued one: if the issued code is 000000 this types
        // 111111, otherwise 000000. The first confirm must therefore fail and leave the user
        // signed out.
        s.typeInto("OTP", if (otp == "000000") "111111" else "000000")
        s.click("Confirm")
        s.waitFor("Invalid or expired OTP")
        assertFalse(prefs.isLoggedIn())
        s.typeInto("OTP", otp)
        s.click("Confirm")
        s.awaitMain()
        assertTrue(prefs.isLoggedIn())
        assertEquals("Mud Shop", prefs.fetchCompany()?.name)
    }

    @Test
    fun j7ResetWithTheOtpThenLogInWithTheNewPassword() {
        registeredUser("+2348039876543", "reset@shop.example", "oldpass12")
        val s = auth(AuthActivity.IS_LOGIN to true)
        s.click("Forgot password?")
        s.typeInto("Phone number", "08039876543")
        s.click("Send Code")
        s.waitFor("Create new password")
        s.typeInto("OTP", backend.lastOtpFor("reset@shop.example"))
        s.typeInto("Password", "newpass12")
        s.typeInto("Re-enter New Password", "newpass13")
        s.click("Confirm")
        // The mismatch is caught on the form before the reset reaches the server.
        assertTrue(s.texts().toString(), "Passwords must match" in s.texts())
        s.typeInto("Re-enter New Password", "newpass12")
        s.click("Confirm")
        // A successful reset returns to the login screen, where the new password must now work.
        s.waitFor("Login to Swift Receipt")
        s.settle()
        s.typeInto("Phone number", "08039876543")
        s.typeInto("Password", "newpass12")
        s.click("Continue")
        s.awaitMain()
    }
}
