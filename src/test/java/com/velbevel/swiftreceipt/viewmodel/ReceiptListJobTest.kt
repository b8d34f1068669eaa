package com.velbevel.swiftreceipt.viewmodel

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.SavedReceiptsActivity
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.components.TimeFilterPeriod
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J15: the saved-documents list through ReceiptListViewModel from the app's Hilt graph, its
 * SavedStateHandle holding the `isInvoice` argument of the `your_docs/{isInvoice}` route.
 */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class ReceiptListJobTest {
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()
    private val prefs = app.sharedPrefsRepository
    private val db = ReceiptsDB(app, prefs)

    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun receipt(ref: String, invoice: Boolean = false, date: LocalDate = LocalDate.now()) = Receipt(
        listOf(ProductPurchased(description = "Rice", quantity = "2", unitPrice = "1500")),
        Customer(name = "Ada"), 0, "NGN", reference = ref, isInvoice = invoice, dateGenerated = date, paymentMethod = "Cash"
    )

    private fun listViewModel(isInvoice: Boolean): ReceiptListViewModel {
        val host = Robolectric.buildActivity(SavedReceiptsActivity::class.java,
            Intent(app, SavedReceiptsActivity::class.java).putExtra("isInvoice", isInvoice)).setup().get()
        return ViewModelProvider(host)[ReceiptListViewModel::class.java]
    }

    /** The rows the list shows now: the pager collected as the screen's paging items do. */
    private fun ReceiptListViewModel.shown(): List<String?> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Receipt>() {
            override fun areItemsTheSame(a: Receipt, b: Receipt) = a.id == b.id
            override fun areContentsTheSame(a: Receipt, b: Receipt) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        val scope = MainScope()
        scope.launch { receiptPager.collectLatest { differ.submitData(it) } }
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
        scope.cancel()
        return differ.snapshot().items.map { it.reference }
    }

    @Test
    fun savedReceiptsAreSearchedFilteredAndDeleted() {
        val remote = RemoteDataSource(standInApi(AppBackend.server, prefs))
        val userId = io { (remote.registerUser("+2348031234580", "secret123", "Ada", "h", "list@shop.example", "business")
                as NetworkResponse.Success).body.data.userId }
        prefs.saveToken(io { (remote.verifyUser(AppBackend.server.lastOtpFor(userId), userId) as NetworkResponse.Success).body.token })
        io { db().receiptDao().insertAll(listOf(receipt("1001"), receipt("1002"), receipt("2001", invoice = true),
            receipt("1003", date = LocalDate.now().minusDays(3)))) }

        val receipts = listViewModel(isInvoice = false)
        receipts.filterReceipts(TimeFilterPeriod.Today)
        assertEquals(setOf("1001", "1002"), receipts.shown().toSet())
        receipts.filterReceipts("002")
        assertEquals(listOf("1002"), receipts.shown())
        assertEquals(listOf("2001"), listViewModel(isInvoice = true).apply { filterReceipts(TimeFilterPeriod.Today) }.shown())

        val doomed = io { db().receiptDao().fetchReceipts() }.single { it.reference == "1002" }
        receipts.onDeleteClicked(doomed)
        assertEquals(emptyList<String>(), receipts.shown())
        assertEquals(null, io { db().receiptDao().fetchReceipts() }.find { it.id == doomed.id })
        // Logged in, the list asked the server for its pages; the delete is queued for the sync worker.
        assertTrue(AppBackend.server.requests().any { it.startsWith("GET /api/v1/receipt?page=1") })
        assertTrue(io { db().activityDao().getAll() }.any { it.type == ActivityType.DELETE_RECEIPT && it.activityId == doomed.id })
    }
}
