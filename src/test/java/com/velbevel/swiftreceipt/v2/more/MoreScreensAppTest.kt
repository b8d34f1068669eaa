/*
 * Runs the More, business profile, bank account, legal, referral, support and settings journeys
 * inside the real app under AppTestRunner, signing users up on AppBackend.server where a token is
 * needed. Compose screens are driven through ComposeScreen by visible text. The older ViewBinding
 * screens are driven through findViewById, with the idle helper advancing the shadow main looper.
 * Results are read back from the shared preferences repository, CartDataStore, WorkManager and the
 * intents each activity started.
 */
package com.velbevel.swiftreceipt.v2.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.HelpAndSupportActivity
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SplashActivity
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J8, J9, J18–J20, J25 through the app's activities and screens, on its Hilt graph and the stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class MoreScreensAppTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp

    /** Runs the looper (the ViewBinding screens here) until [until] holds; once with none. */
    private fun idle(until: () -> Boolean = { true }) =
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); if (until()) return; Thread.sleep(20) }

    /** More as the app reaches it: MainActivity opens on the receipt form, whose top-bar menu icon (no text) opens `more`. */
    private fun more(): ComposeScreen {
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before waitFor searches it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ComposeScreen(main).apply {
            waitFor("Generate Receipt")
            clickIcon() // the form's top-bar menu icon
            // The "Profile" entry shows only once the More screen is open, so waiting for it
            // confirms the icon's navigation happened.
            waitFor("Profile")
        }
    }

    /**
     * Registers and verifies an account through the same API the app uses, then stores its token
     * so the screens treat the user as signed in. Each test passes a different phone, and the
     * email is built from the phone's last four digits, so accounts on the shared server do not
     * collide. Either cast throws if its call did not succeed, which fails the test at once.
     */
    private fun signUp(phone: String) = runBlocking {
        val remote = RemoteDataSource(standInApi(AppBackend.server, app.sharedPrefsRepository))
        val id = (remote.registerUser(phone, "secret123", "Ada Stores", "h", phone.takeLast(4) + "@bank.example", "business") as NetworkResponse.Success).body.data.userId
        // The OTP is read back from the server for the new user id, so verification needs no SMS.
        app.sharedPrefsRepository.saveToken((remote.verifyUser(AppBackend.server.lastOtpFor(id), id) as NetworkResponse.Success).body.token)
    }

    /**
     * nextStartedActivity removes each intent it returns and gives null when none are left. The
     * sequence therefore stops there, listing every start in order and leaving the queue empty.
     */
    private fun screensStarted(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    @Test
    fun j8_logoutFromMoreClearsTheUserCartAndSyncWorkAndRestartsAtSplash() {
        app.awaitStartUp()
        signUp("+2348031230153")
        CartDataStore(app).setList(listOf(SelectProduct("Rice", "p1", "1", "10")))
        val work = WorkManager.getInstance(app)
        // The one-hour initial delay keeps the request waiting instead of running, so the
        // CANCELLED state checked at the end can only come from logout cancelling work by tag.
        val sync = OneTimeWorkRequestBuilder<ActivitySyncWorker>().addTag(ActivitySyncer.SYNC_TAG).setInitialDelay(1, TimeUnit.HOURS).build()
        work.enqueue(sync)
        val ui = more()
        ui.click("Logout")
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        ui.await("restart") { shadowOf(ui.activity).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(ui.activity).nextStartedActivity.component!!.className)
        assertFalse(app.sharedPrefsRepository.isLoggedIn())
        assertEquals(emptyList<SelectProduct>(), CartDataStore(app).getAll())
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(sync.id).get()!!.state)
    }

    @Test
    fun j9_businessProfileIsCreatedWithTheServerCopyAndEditedLocally() {
        signUp("+2348031230151")
        val create = Robolectric.buildActivity(AddBusinessActivity::class.java).setup().get()
        // Opening it fetches the profile; the server copy fills the form.
        idle { create.findViewById<EditText>(R.id.businessNameEt).text.toString() == "Ada Stores" }
        fun fill(id: Int, text: String) = create.findViewById<EditText>(id).setText(text)
        // A single space must count as an empty name, as the error asserted below shows.
        fill(R.id.businessNameEt, " "); fill(R.id.phoneEt, "")
        create.findViewById<View>(R.id.createBtn).performClick()
        assertEquals("Business name cannot be empty", create.findViewById<TextInputLayout>(R.id.businessNameTil).error)
        // This tap picks the oval logo shape, which the saved company reads back as OVAL.
        create.findViewById<View>(R.id.ellipseShapeIv).performClick()
        fill(R.id.businessNameEt, "Acme"); fill(R.id.emailEt, "a@acme.example"); fill(R.id.addressEt, "1 Road"); fill(R.id.footerEt, "Thanks")
        create.findViewById<View>(R.id.createBtn).performClick()
        idle()
        val saved = app.sharedPrefsRepository.fetchCompany()!!
        assertEquals(listOf("Acme", "a@acme.example", "1 Road", "Thanks", "OVAL"),
            listOf(saved.name, saved.email, saved.address, saved.footerText, saved.logoShape.name))
        // One unique work entry under the update-profile tag shows that saving queued a profile
        // sync.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG).get().size)
        // In create mode, saving starts MainActivity once and finishes the form.
        assertEquals(listOf(MainActivity::class.java.name), screensStarted(create))
        assertTrue(create.isFinishing)

        // Signed out, the edit form works on the stored company alone.
        app.sharedPrefsRepository.saveToken("")
        // The editBusiness extra opens the form in edit mode, filled from the stored company. On
        // saving it finishes without starting another screen, as the empty list at the end shows.
        val edit = Robolectric.buildActivity(AddBusinessActivity::class.java,
            Intent(app, AddBusinessActivity::class.java).putExtra("editBusiness", true)).setup().get()
        idle()
        assertEquals("Acme", edit.findViewById<EditText>(R.id.businessNameEt).text.toString())
        edit.findViewById<EditText>(R.id.footerEt).setText("See you")
        edit.findViewById<View>(R.id.createBtn).performClick()
        idle()
        assertEquals("See you", app.sharedPrefsRepository.fetchCompany()!!.footerText)
        assertTrue(edit.isFinishing)
        assertEquals(emptyList<String>(), screensStarted(edit))
    }

    @Test
    fun j9_aNewProfileTakesTheCountryCodeItShows() {
        // No account is signed up here, so the form starts from its defaults. The code field's
        // text after its first space must read +1.
        val create = Robolectric.buildActivity(AddBusinessActivity::class.java).setup().get()
        idle()
        assertEquals("+1", create.findViewById<EditText>(R.id.countryCodeEt).text.toString().substringAfter(" "))
        create.findViewById<EditText>(R.id.businessNameEt).setText("Acme")
        create.findViewById<EditText>(R.id.phoneEt).setText("2015550123")
        create.findViewById<View>(R.id.createBtn).performClick()
        // A ten-digit number passes against the shown +1 code, and that code is what makes the
        // saved country's ISO code US.
        assertNull(create.findViewById<TextInputLayout>(R.id.phoneTil).error)
        assertEquals("US", app.sharedPrefsRepository.fetchCompany()!!.country!!.isoCode)
    }

    @Test
    fun j18_bankAccountIsAddedThroughTheForm() {
        val ui = more()
        ui.click("Bank account details")
        ui.click("Add your bank account")
        ui.waitFor("Add bank account")
        ui.typeInto("Bank name", "Harbour Trust Bank")
        ui.typeInto("Account name", "Acme Ltd")
        ui.click("Continue")
        // Continue with no account number keeps the form open with the account-number error. Once
        // the number is filled, the form returns to the details list, which must show the new bank
        // and number.
        ui.waitFor("Enter a valid account number")

        ui.typeInto("Account number", "0123456789")
        ui.click("Continue")
        ui.waitFor("Acme Ltd")
        assertTrue(ui.texts().containsAll(listOf("Bank account details", "Harbour Trust Bank", "0123456789")))
    }

    @Test
    fun j19_j20_moreOpensLegalPagesAndSupportAndReferralSharesTheCode() {
        signUp("+2348031230152")
        app.sharedPrefsRepository.saveReferralCode("REF123")
        val ui = more()
        // Each call takes the next started intent off the queue, so every click must be checked
        // right after it, in this order.
        val started = { shadowOf(ui.activity).nextStartedActivity }
        ui.click("Terms and Conditions")
        assertEquals(SwiftReceiptWebLinks.TERMS_OF_USE, started().dataString)
        ui.click("Privacy Policy")
        assertEquals(SwiftReceiptWebLinks.PRIVACY_POLICY, started().dataString)

        ui.click("Refer & Rewards")
        ui.click("Share your referral code 🎉")
        // Sharing goes through a chooser whose EXTRA_INTENT carries a plain-text ACTION_SEND
        // containing the stored referral code.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF123"))
        // Going back returns to More so the support entry can be clicked next.
        ui.activity.onBackPressedDispatcher.onBackPressed(); ui.settle()

        ui.click("Support and Feedback")
        ui.click("Chat with us on Whatsapp")
        // In this environment the chat option fails, and the screen reports it with this toast.
        assertEquals("unable to open whatsapp", ShadowToast.getTextOfLatestToast())
        ui.click("Send us an Email")
        assertEquals("mailto:info@company.example", started().dataString)
        // checkActivities(true) makes Robolectric's startActivity throw when no activity resolves
        // the intent. The second email tap therefore takes the failure path and shows the other
        // toast.
        shadowOf(app).checkActivities(true)
        ui.click("Send us an Email")
        assertEquals("Unable to open external app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j20_legacyHelpAndSupportDialsThePhoneLine() {
        val help = Robolectric.buildActivity(HelpAndSupportActivity::class.java).setup().get()
        val list = help.findViewById<RecyclerView>(R.id.supportChannels)
        // The RecyclerView needs a layout pass before the row at adapter position 2, the one this
        // test expects to dial, has a view holder.
        idle { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val dial = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected number comes from the app's string resource, so the test follows any change
        // to that resource.
        assertEquals("tel:" + help.getString(R.string.sabi_phone_contact), dial.dataString)
    }

    @Test
    fun j25_settingsSwitchStoresTheChoiceAndRestartsAtSplash() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val ui = ComposeScreen(settings)
        ui.click("Return to previous version")
        ui.await("restart") { shadowOf(settings).peekNextStartedActivity() != null }
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The flags are compared with equals, so the restart must carry exactly NEW_TASK and
        // CLEAR_TASK and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(false, app.sharedPrefsRepository.isNewVersion())
        // A fresh SettingsActivity must now offer the way back, showing the stored choice is read
        // on opening.
        ComposeScreen(Robolectric.buildActivity(SettingsActivity::class.java).setup().get()).waitFor("Return to new version")
    }
}
