package com.velbevel.swiftreceipt.v2.onboard

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroDetailScreen
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J2: the intro screen as IntroActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class OnboardScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tracked = mutableListOf<String>()
    private val eventLogger = EventLogger(object : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) { tracked += name }
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }, FirebaseAnalytics.getInstance(app))

    @Test
    fun introCreateAccountAndSignInReachTheirCallbacks() {
        val picked = mutableListOf<String>()
        val screen = ComposeScreen {
            IntroDetailScreen(
                model = UpsellViewModel(SharedPrefsRepository(app, Gson()), eventLogger),
                onCreateAccountClicked = { picked += "create" },
                onLoginClicked = { picked += "login" }
            )
        }
        screen.click("Create account")
        screen.click("Sign in")
        assertEquals(listOf("create", "login"), picked)
        assertEquals(listOf("IntroActivity - Page View", "IntroActivity - Create Account Clicked", "IntroActivity - Sign In Clicked"), tracked)
    }
}
