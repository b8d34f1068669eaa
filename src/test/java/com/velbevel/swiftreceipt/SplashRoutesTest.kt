/*
 * Checks where SplashActivity sends the user, using the real application. routeFromSplash pins the
 * delay window: nothing may have started by 1300 ms, and an activity must have started by 1400 ms.
 * The tests vary the stored token, a push extra and a Remote Config default before routing, then
 * compare the started component's class name.
 */
package com.velbevel.swiftreceipt

import android.widget.TextView
import android.content.Intent
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J1: the launcher activity routes the user after 1350 ms, through the real application and Hilt graph. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class SplashRoutesTest {
    /**
     * No awaitStartUp here, because these tests neither store a receipt nor read row ids.
     */
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp

    private fun routeFromSplash(intent: Intent = Intent(app, SplashActivity::class.java)): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // First step of the timing window: nothing may have started yet after 1300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Returns null when nothing started; the update-dialog test relies on that.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun loggedOutUserGoesToOnboardingAndStoredTokenToMain() {
        assertEquals(IntroActivity::class.java.name, routeFromSplash()!!.component!!.className)
        // A second splash is built in the same test; with a token saved, its route changes from
        // onboarding to main.
        app.sharedPrefsRepository.saveToken("token-1")
        assertEquals(MainActivity::class.java.name, routeFromSplash()!!.component!!.className)
    }

    @Test
    fun mainScreenOpensOnHomeWithItsTabs() {
        app.sharedPrefsRepository.saveToken("token-1")
        // The activity is built and set up first, and ComposeScreen then reads its Compose
        // content.
        val main = ComposeScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(main.texts().containsAll(listOf("Receipt", "Invoice", "Customers", "Products")))
    }

    @Test
    fun authCampaignPushGoesToOnboardingEvenWhenLoggedIn() {
        app.sharedPrefsRepository.saveToken("token-1")
        // With this extra, the push wins over the stored token.
        val push = Intent(app, SplashActivity::class.java).putExtra("notification_type", "auth_campaign")
        assertEquals(IntroActivity::class.java.name, routeFromSplash(push)!!.component!!.className)
    }

    @Test
    fun minimumVersionAboveOneShowsTheUpdateDialogThatCannotBeCancelled() {
        FirebaseRemoteConfig.getInstance().holdDefault("minimum_allowed_version_android", 1.1)
        // With the minimum version at 1.1, routing starts no activity and the update dialog shows
        // instead.
        assertNull(routeFromSplash())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("You need to update your app to continue using it",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
    }
}
