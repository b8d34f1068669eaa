/*
 * Runs the saved-documents lists from the More menu against the app's database, its request queue
 * and the pages AppBackend.server serves. The test registers and verifies a user on that server so
 * the lists' page requests are authorised, then cuts WorkManager's network so a delete stays
 * queued. Four documents are inserted straight into Room, and the test filters by period, searches
 * by reference, deletes one, regenerates another and finally switches to the invoices list,
 * checking rows, Room, the queue and the requests the server saw.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.net.ConnectivityManager
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.v2.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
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

/** J15 from MainActivity: More → "Your receipts" / "Your invoices" on the app's Room, queue and the stand-in's pages. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class ReceiptListJobTest {
    /**
     * awaitStartUp returns the app, so start-up has finished before the prefs and database are
     * taken from it.
     */
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()
    private val prefs = app.sharedPrefsRepository
    private val db = ReceiptsDB(app, prefs)

    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Every document has one line of 2 × 1500 paid in cash; daysAgo moves dateGenerated back from
     * today, invoice decides which list it belongs to.
     */
    private fun doc(ref: String, name: String, invoice: Boolean = false, daysAgo: Long = 0) = Receipt(
        listOf(ProductPurchased(description = "Rice", quantity = "2", unitPrice = "1500")), Customer(name = name), 0, "NGN",
        reference = ref, isInvoice = invoice, dateGenerated = LocalDate.now().minusDays(daysAgo), paymentMethod = "Cash"
    )

    @Test
    fun savedReceiptsAreFilteredSearchedDeletedAndRegenerated() {
        val remote = RemoteDataSource(standInApi(AppBackend.server, prefs))
        // Registering returns the user id, which picks out the OTP the server issued for that
        // user.
        val userId = io { (remote.registerUser("+2348031234580", "secret123", "Ada", "h", "list@shop.example", "business")
                as NetworkResponse.Success).body.data.userId }
        // The token from verification is what authorises the lists' page requests.
        prefs.saveToken(io { (remote.verifyUser(AppBackend.server.lastOtpFor(userId), userId) as NetworkResponse.Success).body.token })
        // Offline for WorkManager: the queued delete waits for a network (the list's requests still reach the stand-in).
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Kept in a variable so its id can be checked after the delete.
        val bola = doc("1002", "Bola Ade")
        // Two receipts dated today, one three days old and one invoice: a filter to today in the
        // receipts list should show only the first two.
        io { db().receiptDao().insertAll(listOf(doc("1001", "Ada Obi"), bola, doc("1003", "Chidi Eze", daysAgo = 3), doc("2001", "Dayo Ojo", invoice = true))) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = ComposeScreen(main)
        // A row shows "<customer> | <phone or email>" in one text.
        fun shown(vararg names: String) = names.map { n -> ui.texts().any { "$n | " in it } }
        ui.waitFor("Generate Receipt")
        ui.clickIcon() // More: the form's top-bar menu icon
        ui.click("Your receipts")
        // The period button shows the period's title; the list holds one day from the period's start.
        ui.click("Any day"); ui.click("Today")
        ui.waitFor("Bola Ade")
        assertEquals(listOf(true, false, false), shown("Ada Obi", "Chidi Eze", "Dayo Ojo"))
        assertTrue(AppBackend.server.requests().any { it.startsWith("GET /api/v1/receipt?page=1") })

        // Of the references 1001, 1002, 1003 and 2001, only 1002 contains "002".
        ui.typeInto("Search for receipt", "002")
        ui.await("the search") { shown("Ada Obi") == listOf(false) }
        ui.click("Bola Ade | "); ui.click("Delete receipt")
        ui.waitFor("No matching documents")
        // Deleting removes the row from Room and queues a DELETE_RECEIPT carrying its id; with the
        // network cut it stays in the queue.
        assertNull(io { db().receiptDao().getById(bola.id) })
        assertTrue(io { db().activityDao().getAll() }.any { it.type == ActivityType.DELETE_RECEIPT && it.activityId == bola.id })

        // The search field is found by the text it now holds; typing an empty string clears the
        // search.
        ui.typeInto("002", "")
        ui.click("Ada Obi | "); ui.click("Regenerate receipt")
        ui.await("the template screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SelectTemplateActivityV2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Regenerating puts that document back in prefs for the template screen.
        assertEquals("1001", prefs.fetchReceipt()!!.reference)

        // Back on More, the invoices list takes the invoice pages and rows.
        main.onBackPressedDispatcher.onBackPressed(); ui.settle()
        ui.click("Your invoices")
        ui.click("Any day"); ui.click("Today")
        ui.waitFor("Dayo Ojo")
        assertEquals(listOf(false), shown("Ada Obi"))
        // The invoices list pages from its own endpoint.
        assertTrue(AppBackend.server.requests().any { it.startsWith("GET /api/v1/invoice?page=1") })
    }
}
