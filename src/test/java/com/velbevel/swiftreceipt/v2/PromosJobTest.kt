/*
 * Opens the survey, invoice invite and upsell activities directly with Robolectric. Each test
 * checks what the screen records in SharedPrefsRepository and which activity it starts next. Every
 * activity is built through setup, and the main looper is then idled, so both Compose clicks and
 * view clicks settle before the assertions. The survey test holds its remote flag on and asks a
 * fresh SurveyFeatureManager after each step. The invite test reads its submission back from
 * Firestore.
 */
package com.velbevel.swiftreceipt.v2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.holdDefault
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import com.velbevel.swiftreceipt.v2.survey.SurveyActivity
import com.velbevel.swiftreceipt.v2.survey.SurveyFeatureManager
import com.velbevel.swiftreceipt.v2.upsell.UpSellActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J27: the promos nothing starts yet, each launched as the system would start its activity. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class PromosJobTest {
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()
    private val prefs = app.sharedPrefsRepository

    /**
     * Runs the queued main-looper tasks and advances the shadow clock by 500 ms, so posts delayed
     * by up to that long also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * setup takes the activity through create, start and resume. The idle then lets its first
     * frames and posted work run.
     */
    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get().also { idle() }

    /**
     * Works only for ComponentActivity subclasses; for any other Activity the cast throws.
     */
    private fun Activity.click(text: String) = ComposeScreen(this as ComponentActivity).click(text)

    @Test
    fun surveyAsksForTheOtherReasonIsHiddenAfterTwoSkipsAndRecordsASubmission() {
        val flags = FirebaseRemoteConfig.getInstance().apply { holdDefault("show_survey_screen", true) }
        val survey = open(SurveyActivity::class.java)
        // Opening the survey does not by itself stop it from being offered.
        assertTrue(SurveyFeatureManager(flags, prefs).shouldShowSurvey())
        survey.click("Other (Please specify below)")
        survey.click("Submit")
        // Choosing Other without typing a reason is refused with a toast, and nothing is recorded.
        assertEquals("Enter a valid reason", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.hasUserSubmittedSurvey())

        // Seen and skipped twice, the survey is no longer offered.
        survey.click("Skip")
        // After one skip the survey is still offered; the second skip on the next line turns it
        // off.
        assertTrue(SurveyFeatureManager(flags, prefs).shouldShowSurvey())
        survey.click("Skip")
        assertFalse(SurveyFeatureManager(flags, prefs).shouldShowSurvey())
        // Skip moves on as Continue does: logged out, to the onboarding.
        assertEquals(IntroActivity::class.java.name, shadowOf(survey).nextStartedActivity.component!!.className)
        // Cleared so that the check after Continue reads that launch and not the one from Skip.
        shadowOf(survey).clearNextStartedActivities()

        survey.click("Customers making fraudulent payment")
        survey.click("Submit")
        assertTrue(prefs.hasUserSubmittedSurvey())
        survey.click("Continue")
        assertEquals(IntroActivity::class.java.name, shadowOf(survey).nextStartedActivity.component!!.className)
    }

    @Test
    fun invoiceTesterInviteSavesTheEmail() {
        val invite = open(InvoiceInviteActivity::class.java)
        // Opening the invite is enough to mark it as seen.
        assertTrue(prefs.hasUserSeenInvoiceInvite())
        invite.findViewById<TextView>(R.id.yesBtn).performClick()
        idle()
        invite.findViewById<EditText>(R.id.emailEt).setText("not an email")
        invite.findViewById<TextView>(R.id.submit).performClick()
        idle()
        // An invalid address is reported as the TextInputLayout's error, not as a toast.
        assertEquals("Enter a valid email address", invite.findViewById<TextInputLayout>(R.id.emailTil).error)

        invite.findViewById<EditText>(R.id.emailEt).setText("tester@shop.example")
        invite.findViewById<TextView>(R.id.submit).performClick()
        idle()
        // Reads the invoice_testers collection back and takes each document's "email" field. The
        // Task's result is read without waiting on it.
        val emails = FirebaseFirestore.getInstance().collection("invoice_testers").get().result.documents.map { it.data!!["email"] }
        assertTrue("tester@shop.example" in emails)
        assertTrue(invite.findViewById<View>(R.id.continueBtn) != null)
    }

    @Test
    fun upsellRecordsItWasSeenAndOpensTheNewVersion() {
        val upsell = open(UpSellActivity::class.java)
        upsell.click("Continue")
        assertTrue(prefs.userHasSeenUpsell())
        // Continue both records that the upsell was seen and starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(upsell).nextStartedActivity.component!!.className)
    }
}
