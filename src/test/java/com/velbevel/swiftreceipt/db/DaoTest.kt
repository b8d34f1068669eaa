/*
 * Runs the DAOs' queries on a database opened under a fixed name and checks their filters and
 * deletes by reading results back. Paged queries are read through all(), one refresh load of up to
 * 100 rows, and Flow queries through first(). Every test runs on Dispatchers.IO inside
 * runBlocking.
 */
package com.velbevel.swiftreceipt.db

import androidx.paging.PagingSource
import com.google.gson.Gson
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.Bank
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAOs' SQL on Robolectric's SQLite, through ReceiptsDB as the app opens it (one file per user). */
@RunWith(RobolectricTestRunner::class)
class DaoTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = ReceiptsDB(context, SharedPrefsRepository(context, Gson()))("dao-test")

    /**
     * Refresh with a null key, a load size of 100 and no placeholders; any result other than Page,
     * such as an Error, throws on the cast, and rows past the hundredth would be cut off.
     */
    private fun <T : Any> PagingSource<Int, T>.all(): List<T> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page).data
    }

    /**
     * Only reference, kind, date and payment method vary; the customer, the one product line,
     * colour and currency are the same for every receipt, so equality later compares what the
     * converters restore.
     */
    private fun receipt(ref: String, invoice: Boolean, date: LocalDate, method: String = "Cash") = Receipt(
        productPurchased = listOf(ProductPurchased(description = "Rice", quantity = "2", unitPrice = "1500")),
        customer = Customer(name = "Ada"), color = 0, currency = "NGN", reference = ref,
        isInvoice = invoice, dateGenerated = date, paymentMethod = method
    )

    @Test
    fun searchesMatchSubstringsAndReceiptsFilterByKindNumberAndDay() = runBlocking(Dispatchers.IO) {
        val customers = db.customerDao()
        customers.insertAll(listOf(Customer(name = "Ada Obi"), Customer(name = "Bola"), Customer(name = "Sade")))
        // The match is a case-insensitive substring: it hits the first customer's name at its
        // start and the third's in the middle, but not the second's.
        assertEquals(listOf("Ada Obi", "Sade"), customers.getCustomers("ad").all().map { it.name })
        assertEquals(3, customers.getCustomers().all().size)
        // findCustomers uses the caller's pattern as given, so the % is supplied here, unlike
        // getCustomers, which matches the bare text.
        assertEquals(listOf("Bola"), customers.findCustomers("Bol%").map { it.name })

        val products = db.productsDao()
        products.insertAll(listOf(ProductPurchased(description = "Rice", unitPrice = "10"),
            ProductPurchased(description = "Beans", unitPrice = "5")))
        assertEquals(listOf("Beans"), products.getAllPaged("ean").all().map { it.description })
        assertEquals(listOf("Rice"), products.findProducts("%ic%").map { it.description })

        val banks = db.bankDao()
        banks.saveAllBanks(listOf(Bank("1", "Guaranty Trust Bank", "GTB"), Bank("2", "Access Bank")))
        // The query text matches the third constructor value rather than the name, and the empty
        // query below matches both banks.
        assertEquals(listOf("1"), banks.getAllBanks("gtb").first().map { it.id })
        assertEquals(2, banks.getAllBanks("").first().size)

        val today = LocalDate.of(2024, 5, 6)
        val receipts = db.receiptDao()
        val first = receipt("1001", false, today)
        receipts.insertAll(listOf(first, receipt("1002", true, today),
            receipt("2001", false, today.minusDays(3)), receipt("1003", false, today, "Payment in Advance")))
        // Epoch milliseconds of the test day's midnight in UTC, the start of the one-day window
        // the receipt query takes.
        val dayStart = today.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        // Kind 0 asks for receipts, not invoices: 1002 is an invoice, 2001 is three days earlier
        // and does not hold 100, and 1003 differs from 1001 only in payment method yet is left
        // out.
        val found = receipts.getReceiptsByQuery("100", 0, dayStart).all()
        assertEquals(listOf("1001"), found.map { it.reference })
        // Converters bring the customer, products and date back as they were stored.
        assertEquals(first, found[0])
        // An empty query matches every reference, so only kind and day filter here, leaving the
        // single invoice of that day.
        assertEquals(listOf("1002"), receipts.getReceiptsByQuery("", 1, dayStart).all().map { it.reference })
        assertEquals(3, receipts.fetchNoOfReceipts())
        // The day's window ends before the next day's receipts.
        receipts.insertAll(listOf(receipt("1004", false, today.plusDays(1))))
        // 1004 holds 100 and is a receipt, so only its date keeps it out.
        assertEquals(listOf("1001"), receipts.getReceiptsByQuery("100", 0, dayStart).all().map { it.reference })
    }

    @Test
    fun remoteKeysAreKeptPerNameAndReplaced() = runBlocking(Dispatchers.IO) {
        val keys = db.remoteKeyDao()
        keys.add(RemoteKeyEntity("all_receipts_remote_key", 1))
        keys.add(RemoteKeyEntity("all_receipts_remote_key", 2))
        keys.add(RemoteKeyEntity("all_products_remote_key", 5))
        // Adding the same name again replaces its row, leaving one entry with the newer key 2;
        // other names keep their own rows.
        assertEquals(listOf(RemoteKeyEntity("all_receipts_remote_key", 2)), keys.getRemoteKeyById("all_receipts_remote_key"))
        keys.deleteRemoteKeyByName("all_receipts_remote_key")
        assertEquals(emptyList<RemoteKeyEntity>(), keys.getRemoteKeyById("all_receipts_remote_key"))
        assertEquals(5, keys.getRemoteKeyById("all_products_remote_key").single().key)
    }

    @Test
    fun deletesRemoveOnlyTheRowsAsked() = runBlocking(Dispatchers.IO) {
        val customers = db.customerDao()
        customers.insertAll(listOf(
            Customer(name = "A", createdAt = "2024-01-01T10:00:00Z", id_v2 = "a"),
            Customer(name = "B", createdAt = "2024-01-02T10:00:00Z", id_v2 = "b"),
            Customer(name = "C", createdAt = "2024-01-03T10:00:00Z", id_v2 = "c"),
            Customer(name = "D", id_v2 = "d")))
        // Both bounds are exclusive.
        customers.deleteSyncedBetween("2024-01-01T10:00:00Z", "2024-01-03T10:00:00Z")
        // D has no createdAt, so the range delete does not touch it; it goes only through its
        // id_v2.
        customers.deleteCustomerByIdv2("d")
        assertEquals(listOf("A", "C"), customers.getAll().map { it.name })

        val products = db.productsDao()
        // insert returns the new row id, and deleteProductById takes that local id as a string,
        // not the id_v2.
        val id = products.insert(ProductPurchased(description = "Rice", unitPrice = "10", id_v2 = "p1"))
        products.insert(ProductPurchased(description = "Yam", unitPrice = "10", id_v2 = "p2"))
        products.deleteProductById(id.toString())
        assertEquals(listOf("p2"), products.getAll().map { it.id_v2 })

        val receipts = db.receiptDao()
        val gone = receipt("2", false, LocalDate.now())
        receipts.insertAll(listOf(receipt("1", false, LocalDate.now()), gone))
        receipts.delete(gone)
        // delete works from the entity passed in and removes only that row.
        assertNull(receipts.getById(gone.id))
        assertEquals(listOf("1"), receipts.fetchReceipts().map { it.reference })

        val accounts = db.bankAccountDao()
        accounts.saveBankAccount(BankAccount(bankName = "GTB", accountNumber = "0123456789", accountName = "Ada"))
        accounts.saveBankAccount(BankAccount(bankName = "Access", accountNumber = "9876543210", accountName = "Ada"))
        val access = accounts.getAllBanks().first().single { it.bankName == "Access" }
        accounts.setActive(access.id)
        // setActive changes nothing on the chosen account but isActive.
        assertEquals(access.copy(isActive = true), accounts.getActiveBank())
        accounts.deleteBankAccountById(access.id)
        // Deleting the active account leaves no active one; the other account is not made active
        // in its place.
        assertNull(accounts.getActiveBank())
        assertEquals(listOf("GTB"), accounts.getAllBanks().first().map { it.bankName })

        val activities = db.activityDao()
        for (key in listOf("p1", "p2")) activities.add(ActivityEntity(activityId = key, isSynced = false,
            type = ActivityType.ADD_PRODUCT, request = "{}", createdAt = "2024-01-01"))
        // Both rows share one createdAt, yet the single most recent is p2, the later insert, so
        // deleting it leaves p1.
        activities.delete(activities.getMostRecentX(1).single().id)
        assertEquals(listOf("p1"), activities.getAll().map { it.activityId })
    }
}
