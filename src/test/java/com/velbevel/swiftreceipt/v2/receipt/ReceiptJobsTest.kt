/*
 * Drives the receipt and invoice forms, the payment-method chooser and the template screen through
 * the running app, asserting on the visible Compose texts, toasts, started intents and what lands
 * in the database and request queue. Each test builds MainActivity (or the template activity) with
 * Robolectric and steers it through ComposeScreen by visible labels, polling with await/waitFor
 * because saving and queueing finish off the main thread. Shared prefs, the cart data store and
 * the database are the channels between test and app: the test seeds them before or between
 * screens, and reads them back afterwards. The queued helper reads the sync queue, which stays
 * unsent because the network is switched off in init.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog

/** The receipt/invoice jobs through the app's own screens and Hilt graph (J10, J11, J12, J13). */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class ReceiptJobsTest {
    /**
     * The same application object the app runs on, so prefs and the database here are the ones its
     * screens read and write.
     */
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp
    private val prefs = app.sharedPrefsRepository
    private val db = ReceiptsDB(app, prefs)

    /**
     * JUnit builds a new instance for each test, so every test starts from these steps: company
     * and token saved, no active network, then start-up finished.
     */
    init {
        prefs.saveCompany(Company(name = "Ada Stores", email = "ada@stores.example", id = "co1"))
        prefs.saveToken("token")
        // Offline: the queued requests stay queued (the sync worker waits for a network).
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The app's one-time migration clears the cart and form fields when it starts; seed after it.
        app.awaitStartUp()
    }

    /**
     * Clears the static WorkManagerImpl instance the app set up, so a later test can install its
     * own.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Runs the suspend block on the IO dispatcher and blocks until it returns, so a test can read
     * DAO results as plain values.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Queries the whole queue afresh on every call, which lets it sit inside await conditions and
     * be re-read after the UI acts.
     */
    private fun queued(type: ActivityType) = io { db().activityDao().getAll().filter { it.type == type } }

    /**
     * Saves a customer, then marks its id_v2 as the selection for the receipt form (true) or the
     * invoice form (false); the form reads that selection when it resumes.
     */
    private fun selectCustomer(isReceipt: Boolean) {
        val customer = Customer(name = "Ada Obi", address = "1 Marina")
        io { db().customerDao().saveCustomer(customer) }
        prefs.saveSelectedCustomer(customer.id_v2, isReceipt)
    }

    /**
     * Switches to the Invoice tab before opening the chooser; apply returns the same
     * ComposeScreen, so callers keep clicking on it.
     */
    private fun paymentChooser(main: MainActivity) = ComposeScreen(main).apply {
        click("Invoice")
        click("Choose A Method To Receive Payment")
    }

    @Test
    fun j12_aValidPaymentLinkIsChosenShownOnTheFormAndQueuedWithTheInvoice() {
        CartDataStore(app).setList(listOf(SelectProduct("Chair", "p2", "2", "100")))
        selectCustomer(false)
        val ui = paymentChooser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.click("Other options")
        // An unparsable link is refused with a toast and the sheet stays open, so the valid link
        // can be typed into the same field next.
        ui.typeInto("Paste link here", "not a link"); ui.click("Save")
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast())
        ui.typeInto("Paste link here", "https://pay.example.com/acme"); ui.click("Save")
        ui.click("Continue")
        // The form shows the link under its own label next to the generate button only once the
        // chooser has closed.
        ui.await("the form with the link") { texts().containsAll(listOf("Third Payment Link", "https://pay.example.com/acme", "Generate Invoice")) }

        ui.click("Generate Invoice")
        ui.await("the queued invoice") { queued(ActivityType.ADD_INVOICE).isNotEmpty() }
        // single() also requires exactly one ADD_INVOICE entry; its JSON request body carries the
        // chosen link.
        assertTrue(queued(ActivityType.ADD_INVOICE).single().request.contains("https://pay.example.com/acme"))
    }

    @Test
    fun j12_theActiveBankAccountIsChosenAndWithoutOneOrAnyChoiceTheToastsSaySo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = paymentChooser(main)
        // With no bank account saved, Continue on the default option is refused with this toast.
        ui.click("Continue")
        assertEquals("Please chose a bank account before proceeding", ShadowToast.getTextOfLatestToast())
        // Choosing the bank account option still leaves no method picked, since no account exists
        // yet.
        ui.click("My bank account"); ui.click("Continue")
        assertEquals("No method was selected", ShadowToast.getTextOfLatestToast())

        // Closes the chooser so that reopening it reloads the accounts, including the one saved
        // next.
        main.onBackPressedDispatcher.onBackPressed()
        io { BankAccountRepository(db).saveBankAccount(BankAccount(bankName = "Harbour Trust Bank", accountNumber = "0123456789", accountName = "Acme Ltd", isActive = true)) }
        ui.click("Choose A Method To Receive Payment")
        val account = "Harbour Trust Bank • 0123456789 • Acme Ltd"
        // An account row joins bank name, account number and account name with bullets.
        ui.waitFor(account)
        ui.click("Continue")
        // The missing Continue shows the chooser has closed and the form now holds the account.
        ui.await("the form with the account") { texts().containsAll(listOf("Payment details", account)) && "Continue" !in texts() }
    }

    @Test
    fun receiptFormGeneratesTheReceiptQueuesItAndOpensTheTemplates() {
        CartDataStore(app).setList(listOf(SelectProduct("Rice", "p1", "2", "1500")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val ui = ComposeScreen(main.get())
        ui.click("Generate Receipt")
        ui.waitFor("Customer name is compulsory")
        // Without a customer the form shows the error and writes nothing to the queue.
        assertTrue(queued(ActivityType.ADD_RECEIPT).isEmpty())

        // The customer chosen on the customer screen reaches the form when it resumes.
        selectCustomer(true)
        // Pausing and resuming makes the form read the selection saved by selectCustomer.
        main.pause().resume()
        ui.waitFor("Ada Obi")
        ui.click("Generate Receipt")
        ui.await("the template screen") { shadowOf(main.get()).peekNextStartedActivity() != null }
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(SelectTemplateActivityV2::class.java.name, next.component!!.className)
        // The template screen is opened in receipt mode for a new document; these are the extras
        // newIntent builds.
        assertEquals(listOf(true, "new"), listOf(next.getBooleanExtra("isReceipt", false), next.getStringExtra("flow")))
        // The queued activity's activityId is the receipt's id, which leads back to the saved row.
        val saved = io { db().receiptDao().getById(queued(ActivityType.ADD_RECEIPT).single().activityId) }!!
        assertEquals(listOf("Ada Obi", "Rice", false), listOf(saved.customer.name, saved.productPurchased.single().description, saved.isInvoice))
        // The generated receipt is also stored in prefs, the copy the template screen renders
        // from.
        assertEquals(saved.reference, prefs.fetchReceipt()!!.reference)

        // Back from the template screen, the form is set up once for the next receipt and stays so.
        assertEquals("00001", saved.reference)
        // A full stop and restart, as when returning from the template screen; the reference moves
        // on by one.
        main.pause().stop().restart().resume()
        ui.waitFor("00002")
        ui.settle()
        assertTrue(ui.texts().any { "00002" in it })
    }

    @Test
    fun invoiceFormTakesDiscountTaxAndDueDateThroughItsSheetsAndGeneratesTheInvoice() {
        // Quantity 2 at price 100 gives the subtotal of 200 that the tax and discount below are
        // applied to.
        CartDataStore(app).setList(listOf(SelectProduct("Chair", "p2", "2", "100")))
        selectCustomer(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = ComposeScreen(main)
        ui.click("Invoice")
        ui.click("Tax")
        ui.typeInto("Tax rate in %", "15"); ui.click("Save")
        ui.waitFor("Tax (at 15%)")
        ui.click("Add discount")
        ui.typeInto("Discount", "20"); ui.click("Save")
        // Tax is charged on the discounted subtotal: 0.15 x (200 - 20) = 27; total 200 - 20 + 27.
        ui.waitFor("- USD 20.00")
        // The first argument is the failure message, so a mismatch prints every text on screen.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("USD 200.00", "- USD 20.00", "USD 27.00", "USD 207.00")))
        // Opens the date dialog; DatePicker months count from zero, so month 1 reads back as the
        // second month, as the next check expects.
        ui.click("Payment Due")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 1, 10) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.waitFor("10 Feb, 2026")

        ui.click("Generate Invoice")
        ui.await("the template screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SelectTemplateActivityV2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // An invoice goes to the queue only as ADD_INVOICE, never as ADD_RECEIPT.
        assertTrue(queued(ActivityType.ADD_RECEIPT).isEmpty())
        val saved = io { db().receiptDao().getById(queued(ActivityType.ADD_INVOICE).single().activityId) }!!
        // The discount is kept as the typed string "20" and the tax rate as the Double 15.0.
        assertEquals(listOf(true, "Ada Obi", "Chair", "20", 15.0, "10 Feb, 2026"), listOf(saved.isInvoice, saved.customer.name,
            saved.productPurchased.single().description, saved.discountedAmount, saved.taxPercentage, saved.dueDate))
    }

    /**
     * PdfDocumentShadow replaces PdfDocument's native calls, so a PDF file can be written under
     * Robolectric.
     */
    @Test
    @Config(shadows = [PdfDocumentShadow::class])
    fun templateScreenDownloadsAPdfAndSharesAPng() {
        // The template screen renders the receipt stored in prefs, so it is seeded before the
        // activity is built.
        prefs.saveReceipt(Receipt(
            listOf(ProductPurchased("Rice", "2", "1500", "3000")), Customer(name = "Ada/Obi", email = "ada@obi.example"),
            R.color.black, "NGN", date = "5 Jan 2026", reference = "00001"
        ))
        val activity = Robolectric.buildActivity(SelectTemplateActivityV2::class.java,
            SelectTemplateActivityV2.newIntent(app, true, "new")).setup().get()
        // Lets work the activity posted during setup run before its icons are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // Download writes the PDF and opens it with a content URI from the app's FileProvider
        // authority, readable by the viewer through the grant flag.
        activity.findViewById<View>(R.id.downloadIcon).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", app.packageName + ".provider"),
            listOf(view.action, view.type, view.data!!.authority))
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI's last segment is the file name inside the external files directory.
        val pdf = File(activity.getExternalFilesDir(null)!!, view.data!!.lastPathSegment!!)
        // The slash in the customer name comes out as a hyphen in the file name.
        assertTrue(pdf.name.startsWith("Ada-Obi's Receipt") && pdf.name.endsWith(".pdf"))
        // The shadow writes the count of finished pages, so this shows exactly one page was
        // finished before writing.
        assertTrue(pdf.readText().startsWith("%PDF-1.4\n% pages: 1"))

        // Share wraps an image send in a chooser; the PNG travels as the EXTRA_STREAM URI.
        activity.findViewById<View>(R.id.shareIcon).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "image/png"), listOf(chooser.action, share.action, share.type))
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
    }
}
