package com.velbevel.swiftreceipt.v2.onboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import java.time.Duration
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

/** J2, J6 and J8 (forced) through IntroActivity, AuthActivity and the app as Android starts them, against the stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class AuthActivitiesTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp
    private val prefs = app.sharedPrefsRepository
    private val backend = AppBackend.server

    /** An activity's Compose content, driven through its semantics tree. */
    private class Screen(val activity: Activity) {
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        private fun nodes(): List<SemanticsNode> {
            fun root(v: View): RootForTest? = v as? RootForTest
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            return all
        }
        private fun SemanticsNode.texts(): List<String> =
            (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
                .map { it.text } + children.flatMap { it.texts() }
        fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun type(label: String, text: String) {
            (nodes().firstOrNull { SemanticsActions.SetText in it.config && label in it.texts() } ?: throw AssertionError("no field $label in ${texts()}")).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
        fun click(text: String) {
            nodes().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        /** Waits for the server's answer to reach the screen. */
        fun <T> await(what: String, f: () -> T?): T {
            repeat(300) { settle(); f()?.let { return it }; Thread.sleep(10) }
            throw AssertionError("timed out waiting for $what; shown: ${texts()}")
        }
        fun started(): Intent? = shadowOf(activity).nextStartedActivity
    }

    private fun auth(vararg extras: Pair<String, Boolean>) = Screen(Robolectric.buildActivity(AuthActivity::class.java,
        Intent(app, AuthActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()).apply { settle() }

    private fun Screen.awaitMain() = await("MainActivity") { started() }.also {
        assertEquals(MainActivity::class.java.name, it.component!!.className)
        assertTrue(it.getBooleanExtra(MainActivity.IS_FROM_SIGNUP_OR_LOGIN, false))
    }

    /** A verified business account on the stand-in, made the way the app's sign-up makes it. */
    private fun registeredUser(phone: String, email: String, password: String) {
        val client = OkHttpClient()
        fun post(path: String, json: String) = client.newCall(Request.Builder().url(backend.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val id = JsonParser.parseString(post("api/v1/user/auth/register",
            """{"phone":"$phone","password":"$password","businessName":"Mud Shop","accountType":"business","email":"$email","deviceHash":"d","app":"receipt"}"""))
            .asJsonObject["data"].asJsonObject["userId"].asString
        post("api/v1/user/auth/phone-verification/$id", """{"otp":"${backend.lastOtpFor(id)}"}""")
    }

    @Test
    fun loginByPhoneAndByEmailOpensMain() {
        registeredUser("+2348031234567", "mud@shop.example", "secret123")
        val byPhone = auth(AuthActivity.IS_LOGIN to true)
        byPhone.type("Phone number", "08031234567")
        byPhone.type("Password", "12345")
        byPhone.click("Continue")
        assertTrue(byPhone.texts().toString(), "Enter a valid password" in byPhone.texts())
        byPhone.type("Password", "secret123")
        byPhone.click("Continue")
        byPhone.awaitMain()
        assertTrue(prefs.isLoggedIn())
        assertEquals("Mud Shop", prefs.fetchCompany()?.name)

        val byEmail = auth(AuthActivity.IS_LOGIN to true)
        byEmail.click("Login with email instead")
        byEmail.type("Email Address", "mud@shop.example")
        byEmail.type("Password", "secret123")
        byEmail.click("Continue")
        byEmail.awaitMain()
        assertEquals(2, backend.requests().count { it.startsWith("POST /api/v1/user/auth/login") })
    }

    @Test
    fun introStartsSignUpOrSignInAndWarnsAfterAnExpiredSession() {
        val intro = Screen(Robolectric.buildActivity(IntroActivity::class.java).setup().get())
        intro.settle()
        intro.click("Create account")
        val signUp = intro.started()!!
        assertEquals(AuthActivity::class.java.name, signUp.component!!.className)
        assertFalse(signUp.getBooleanExtra(IntroActivity.PROCEED_TO_SELECT_ACCOUNT, true))
        assertTrue(prefs.hasSeenAuthOnboarding())
        intro.click("Sign in")
        assertTrue(intro.started()!!.getBooleanExtra(AuthActivity.IS_LOGIN, false))

        Robolectric.buildActivity(IntroActivity::class.java, IntroActivity.newIntent(app, fromTokenExpiry = true)).setup()
        assertEquals("You need to log in to continue", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRejectedTokenSignsTheUserOutAndReopensTheIntro() {
        prefs.saveCompany(Company(name = "Mud Shop", id = "c1"))
        prefs.saveToken("expired")
        EventBus.getDefault().post(InvalidTokenEvent())
        val intro = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        assertTrue(intro.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.isLoggedIn())
    }
}
