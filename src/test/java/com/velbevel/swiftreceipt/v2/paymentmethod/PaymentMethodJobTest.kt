package com.velbevel.swiftreceipt.v2.paymentmethod

import android.net.ConnectivityManager
import androidx.work.impl.WorkManagerImpl
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J12: MainActivity → Invoice tab → the form's receive-payment row → choose_payment_method → back on the form. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class PaymentMethodJobTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp
    private val prefs = app.sharedPrefsRepository
    private val db = ReceiptsDB(app, prefs)

    init {
        prefs.saveCompany(Company(name = "Ada Stores", email = "ada@stores.example", id = "co1"))
        prefs.saveToken("token")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.awaitStartUp()
    }

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun chooser(main: MainActivity) = ComposeScreen(main).apply {
        click("Invoice")
        click("Choose A Method To Receive Payment")
    }

    @Test
    fun aValidPaymentLinkIsChosenShownOnTheFormAndQueuedWithTheInvoice() {
        CartDataStore(app).setList(listOf(SelectProduct("Chair", "p2", "2", "100")))
        val customer = Customer(name = "Ada Obi")
        io { db().customerDao().saveCustomer(customer) }
        prefs.saveSelectedCustomer(customer.id_v2, false)
        val ui = chooser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.click("Other options")
        ui.typeInto("Paste link here", "not a link"); ui.click("Save")
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast())
        ui.typeInto("Paste link here", "https://pay.example.com/acme"); ui.click("Save")
        ui.click("Continue")
        ui.await("the form with the link") { texts().containsAll(listOf("Third Payment Link", "https://pay.example.com/acme", "Generate Invoice")) }

        ui.click("Generate Invoice")
        val queued = { io { db().activityDao().getAll().filter { it.type == ActivityType.ADD_INVOICE } } }
        ui.await("the queued invoice") { queued().isNotEmpty() }
        assertTrue(queued().single().request.contains("https://pay.example.com/acme"))
    }

    @Test
    fun theActiveBankAccountIsChosenAndWithoutOneOrAnyChoiceTheToastsSaySo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = chooser(main)
        ui.click("Continue")
        assertEquals("Please chose a bank account before proceeding", ShadowToast.getTextOfLatestToast())
        ui.click("My bank account"); ui.click("Continue")
        assertEquals("No method was selected", ShadowToast.getTextOfLatestToast())

        main.onBackPressedDispatcher.onBackPressed()
        io { BankAccountRepository(db).saveBankAccount(BankAccount(bankName = "Harbour Trust Bank", accountNumber = "0123456789", accountName = "Acme Ltd", isActive = true)) }
        ui.click("Choose A Method To Receive Payment")
        val account = "Harbour Trust Bank • 0123456789 • Acme Ltd"
        ui.waitFor(account)
        ui.click("Continue")
        ui.await("the form with the account") { texts().containsAll(listOf("Payment details", account)) && "Continue" !in texts() }
    }
}
