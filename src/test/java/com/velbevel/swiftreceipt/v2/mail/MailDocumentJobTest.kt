/*
 * Builds MailDocumentActivity from intents and walks its Compose semantics tree directly. nodes
 * finds the window's Compose root, and typeInto and click act on the last matching node and then
 * settle the main looper. The first test registers a mailto handler and checks the chooser intent
 * it launches: recipients, CC, subject, body and attachment. The second test goes through
 * SelectTemplateActivityV2 with a saved company, customer and receipt. It checks that an empty
 * customer email blocks sending, and that an email entered here is validated, stored on the
 * customer row and queued before the send uses it.
 */
package com.velbevel.swiftreceipt.v2.mail

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.v2.receipt.PdfDocumentShadow
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SwiftReceiptApp
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J14: MailDocumentActivity as SelectTemplateActivityV2 opens it, sending the PDF through the mail chooser. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class MailDocumentJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A content URI string with a space and an apostrophe. The send intent must carry it back as
     * the same parsed Uri.
     */
    private val pdf = "content://com.velbevel.swiftreceipt.provider/external_files/Ada's Invoice.pdf"

    /**
     * Builds the screen for an invoice (isReceipt false) with the given customer email and fixed
     * company, subject, body and PDF extras.
     */
    private fun open(customerEmail: String): MailDocumentActivity {
        val intent = Intent(app, MailDocumentActivity::class.java)
            .putExtra("isReceipt", false).putExtra("customerEmail", customerEmail).putExtra("customerId", "c-1")
            .putExtra("companyEmail", "owner@acme.test").putExtra("mailTitle", "Invoice from Acme #INV-7")
            .putExtra("mailBody", "Please find your invoice attached.").putExtra("mailUri", pdf)
            .putExtra("templateName", "invoice_template1")
        return Robolectric.buildActivity(MailDocumentActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Polls up to 200 times, settling the looper and sleeping 20 ms between tries. On timeout it
     * simply returns, and the next assertion fails.
     */
    private fun await(done: () -> Boolean) = repeat(200) { if (done()) return; settle(); Thread.sleep(20) }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Returns every semantics node of the first Compose root found depth-first under the decor
     * view, parents before children. The tree is unmerged, so each inner node keeps its own
     * actions.
     */
    private fun nodes(activity: MailDocumentActivity): List<SemanticsNode> {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Targets the last field whose current editable text equals currentText; an empty string
     * matches an empty field. SetText replaces the whole value rather than appending to it.
     */
    private fun typeInto(activity: MailDocumentActivity, currentText: String, text: String) {
        nodes(activity).last { it.config.getOrNull(SemanticsProperties.EditableText)?.text == currentText }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /**
     * Because nodes lists the tree in pre-order, last picks the deepest or latest matching
     * clickable.
     */
    private fun click(activity: MailDocumentActivity, match: (SemanticsNode) -> Boolean) {
        nodes(activity).last { SemanticsActions.OnClick in it.config && match(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun j14_sendOpensTheMailChooserWithCustomerCompanySubjectAndPdf() {
        // An email app that answers mailto:, as the chooser looks for one.
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Registered so the send intent can be matched to mailApp in the assertions below.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
            })
        }
        val activity = open("ada@customer.test")
        click(activity) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } // send a copy to myself
        typeInto(activity, "Please find your invoice attached.", "Thanks for your order, invoice attached.")
        click(activity) { "Send" in it.texts() }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's EXTRA_INTENT wraps the send intent in its own EXTRA_INTENT, so it is
        // unwrapped twice.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(mailApp, mail.component)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("ada@customer.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The company email appears in CC because of the toggle clicked above.
        assertArrayEquals(arrayOf("owner@acme.test"), mail.getStringArrayExtra(Intent.EXTRA_CC))
        assertEquals("Invoice from Acme #INV-7", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Thanks for your order, invoice attached.", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse(pdf), mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    @Config(shadows = [PdfDocumentShadow::class])
    fun j14_anEmptyCustomerEmailIsRefusedAndTheEnteredOneSavedOnTheCustomer() {
        val prefs = (app as SwiftReceiptApp).sharedPrefsRepository
        val db = ReceiptsDB(app, prefs)
        // The app's start gives local customers new ids once (MigrateEntitiesToV2); the customer comes after.
        await { prefs.isEntitiesV2Migrated("1") }
        prefs.saveCompany(Company(name = "Acme", email = "owner@acme.test", id = "co1"))
        // Saved without an email, then read back to learn the id_v2 the row was given.
        val ada = runBlocking(Dispatchers.IO) { db().customerDao().run { saveCustomer(Customer(name = "Ada")); getAll().single() } }
        // The mail screen as the template screen opens it, with the customer id that it hands on.
        prefs.saveReceipt(Receipt(listOf(ProductPurchased("Rice", "2", "1500", "3000")), ada, R.color.black, "NGN", reference = "00001"))
        val templates = Robolectric.buildActivity(SelectTemplateActivityV2::class.java, SelectTemplateActivityV2.newIntent(app, true, "new")).setup().get()
        settle()
        // The template screen's email action starts the mail screen. That started intent is
        // reused, so the extras, including the customer id, are exactly what the app passes on.
        templates.findViewById<View>(R.id.sendToEmailTv).performClick()
        settle()
        val activity = Robolectric.buildActivity(MailDocumentActivity::class.java, shadowOf(templates).nextStartedActivity).setup().get().also { settle() }
        click(activity) { "Send" in it.texts() }
        // With no customer email, the send is refused with a toast and no activity is started.
        assertEquals("Customer email cannot be empty", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        click(activity) { "Customer's email" in it.texts() }
        // The email field opens empty, so it is found by its empty text.
        typeInto(activity, "", "ada at customer")
        click(activity) { "Save" in it.texts() }
        assertEquals("invalid email", ShadowToast.getTextOfLatestToast())
        typeInto(activity, "ada at customer", "ada@customer.test")
        click(activity) { "Save" in it.texts() }
        // Saving the email queues an ADD_CUSTOMER activity keyed by Ada's id_v2. The test waits
        // for it before reading the row.
        await { runBlocking(Dispatchers.IO) { db().activityDao().getAll() }.any { it.type == ActivityType.ADD_CUSTOMER && it.activityId == ada.id_v2 } }
        assertEquals("ada@customer.test", runBlocking(Dispatchers.IO) { db().customerDao().getCustomerByIdv2(ada.id_v2)!!.email })
        click(activity) { "Send" in it.texts() }
        // Here the launched intent's EXTRA_INTENT is unwrapped once, and the recipient is the
        // address just saved.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("ada@customer.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
