package com.velbevel.swiftreceipt.v2.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.HelpAndSupportActivity
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SplashActivity
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.bank.bankModuleGraph
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel
import com.velbevel.swiftreceipt.v2.more.support.IntentLaunchers
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackScreen
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J9, J18–J20, J25 through the app's activities and screens, on its Hilt graph and the stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class MoreScreensAppTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp

    /** Drives a running activity's Compose content through its semantics tree, as ComposeScreen does. */
    private class Ui(val activity: Activity) {
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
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
        fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun await(until: () -> Boolean) { repeat(200) { if (until()) return; settle(); Thread.sleep(20) } }
        fun shows(text: String): Boolean { await { text in texts() }; return text in texts() }
        fun click(text: String) {
            await { nodes().any { SemanticsActions.OnClick in it.config && text in it.texts() } }
            nodes().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        fun type(label: String, text: String) {
            nodes().first { SemanticsActions.SetText in it.config && label in it.texts() }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
    }

    /** The app's own screens in a NavHost inside a Hilt activity, so hiltViewModel() works as in MainActivity. */
    private fun host(start: String): Pair<Ui, NavHostController> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, start) {
                composable("more") { MoreScreen(nav, hiltViewModel(), {}, {}, {}, {}) }
                composable("referral") {
                    ReferralsScreen(nav, hiltViewModel<ReferralViewModel>()) { IntentLaunchers.showShareChooser(activity, "Use my referral code $it") }
                }
                composable("support_and_feedback") { SupportFeedbackScreen(hiltViewModel(), nav) }
                bankModuleGraph(nav)
            }
        }
        return Ui(activity).also { it.settle() } to nav
    }

    private fun signUp(phone: String) = runBlocking {
        val remote = RemoteDataSource(standInApi(AppBackend.server, app.sharedPrefsRepository))
        val id = (remote.registerUser(phone, "secret123", "Ada Stores", "h", phone.takeLast(4) + "@bank.example", "business") as NetworkResponse.Success).body.data.userId
        app.sharedPrefsRepository.saveToken((remote.verifyUser(AppBackend.server.lastOtpFor(id), id) as NetworkResponse.Success).body.token)
    }

    private fun screensStarted(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    @Test
    fun j9_businessProfileIsCreatedWithTheServerCopyAndEditedLocally() {
        signUp("+2348031230151")
        val create = Robolectric.buildActivity(AddBusinessActivity::class.java).setup().get()
        val ui = Ui(create)
        // Opening it fetches the profile; the server copy fills the form.
        ui.await { create.findViewById<EditText>(R.id.businessNameEt).text.toString() == "Ada Stores" }
        fun fill(id: Int, text: String) = create.findViewById<EditText>(id).setText(text)
        fill(R.id.businessNameEt, " "); fill(R.id.phoneEt, "")
        create.findViewById<View>(R.id.createBtn).performClick()
        assertEquals("Business name cannot be empty", create.findViewById<TextInputLayout>(R.id.businessNameTil).error)
        create.findViewById<View>(R.id.ellipseShapeIv).performClick()
        fill(R.id.businessNameEt, "Acme"); fill(R.id.emailEt, "a@acme.example"); fill(R.id.addressEt, "1 Road"); fill(R.id.footerEt, "Thanks")
        create.findViewById<View>(R.id.createBtn).performClick()
        ui.settle()
        val saved = app.sharedPrefsRepository.fetchCompany()!!
        assertEquals(listOf("Acme", "a@acme.example", "1 Road", "Thanks", "OVAL"),
            listOf(saved.name, saved.email, saved.address, saved.footerText, saved.logoShape.name))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG).get().size)
        assertEquals(listOf(MainActivity::class.java.name), screensStarted(create))
        assertTrue(create.isFinishing)

        // Signed out, the edit form works on the stored company alone.
        app.sharedPrefsRepository.saveToken("")
        val edit = Robolectric.buildActivity(AddBusinessActivity::class.java,
            Intent(app, AddBusinessActivity::class.java).putExtra("editBusiness", true)).setup().get()
        Ui(edit).settle()
        assertEquals("Acme", edit.findViewById<EditText>(R.id.businessNameEt).text.toString())
        edit.findViewById<EditText>(R.id.footerEt).setText("See you")
        edit.findViewById<View>(R.id.createBtn).performClick()
        Ui(edit).settle()
        assertEquals("See you", app.sharedPrefsRepository.fetchCompany()!!.footerText)
        assertTrue(edit.isFinishing)
        assertEquals(emptyList<String>(), screensStarted(edit))
    }

    @Test
    fun j9_aNewProfileTakesTheCountryCodeItShows() {
        val create = Robolectric.buildActivity(AddBusinessActivity::class.java).setup().get()
        Ui(create).settle()
        assertEquals("+1", create.findViewById<EditText>(R.id.countryCodeEt).text.toString().substringAfter(" "))
        create.findViewById<EditText>(R.id.businessNameEt).setText("Acme")
        create.findViewById<EditText>(R.id.phoneEt).setText("2015550123")
        create.findViewById<View>(R.id.createBtn).performClick()
        assertNull(create.findViewById<TextInputLayout>(R.id.phoneTil).error)
        assertEquals("US", app.sharedPrefsRepository.fetchCompany()!!.country!!.isoCode)
    }

    @Test
    fun j18_bankAccountIsAddedThroughTheFormAndBanksComeFromTheServer() {
        AppBackend.server
        val (ui, nav) = host("bank_account_details")
        ui.click("Add your bank account")
        assertTrue(ui.shows("Add bank account"))
        ui.type("Bank name", "Harbour Trust Bank")
        ui.type("Account name", "Acme Ltd")
        ui.click("Continue")
        assertTrue(ui.shows("Enter a valid account number"))

        nav.navigate("select_bank")
        assertTrue(ui.texts().toString(), ui.shows("Harbour Trust Bank"))
        ui.click("First Example Bank")
        assertTrue(ui.shows("Add bank account"))

        ui.type("Account number", "0123456789")
        ui.click("Continue")
        assertTrue(ui.shows("Bank account details"))
        assertTrue(ui.shows("Acme Ltd"))
        assertTrue("Harbour Trust Bank" in ui.texts() && "0123456789" in ui.texts())
    }

    @Test
    fun j19_j20_moreOpensLegalPagesAndSupportAndReferralSharesTheCode() {
        signUp("+2348031230152")
        app.sharedPrefsRepository.saveReferralCode("REF123")
        val (ui, nav) = host("more")
        val started = { shadowOf(ui.activity).nextStartedActivity }
        ui.click("Terms and Conditions")
        assertEquals(SwiftReceiptWebLinks.TERMS_OF_USE, started().dataString)
        ui.click("Privacy Policy")
        assertEquals(SwiftReceiptWebLinks.PRIVACY_POLICY, started().dataString)

        ui.click("Refer & Rewards")
        ui.click("Share your referral code 🎉")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF123"))
        nav.popBackStack(); ui.settle()

        ui.click("Support and Feedback")
        ui.click("Chat with us on Whatsapp")
        assertEquals("unable to open whatsapp", ShadowToast.getTextOfLatestToast())
        ui.click("Send us an Email")
        assertEquals("mailto:info@company.example", started().dataString)
        shadowOf(app).checkActivities(true)
        ui.click("Send us an Email")
        assertEquals("Unable to open external app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j20_legacyHelpAndSupportDialsThePhoneLine() {
        val help = Robolectric.buildActivity(HelpAndSupportActivity::class.java).setup().get()
        val list = help.findViewById<RecyclerView>(R.id.supportChannels)
        Ui(help).await { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Ui(help).settle()
        val dial = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + help.getString(R.string.sabi_phone_contact), dial.dataString)
    }

    @Test
    fun j25_settingsSwitchStoresTheChoiceAndRestartsAtSplash() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val ui = Ui(settings)
        ui.click("Return to previous version")
        ui.await { shadowOf(settings).peekNextStartedActivity() != null }
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(false, app.sharedPrefsRepository.isNewVersion())
        assertTrue(Ui(Robolectric.buildActivity(SettingsActivity::class.java).setup().get()).shows("Return to new version"))
    }
}
