/*
 * Builds ReceiptViewModel by hand from the app's real repositories on a per-user Room database and
 * drives it the way the form screen would, without any UI. Fields wire one graph: the
 * ActivityDataStore, the pre-fetcher and the PaymentMethodMemoryRepo are shared by the
 * repositories and the view model, so what the view model generates shows up in the queue read by
 * queued. Screens that return results are imitated by writing the result to prefs or a repository
 * and then calling onNavResult, and settle pumps the main looper until the view model's state
 * reflects it. Flow collectors started on Dispatchers.Main.immediate gather errors and navigation
 * events into lists that assertions inspect.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.github.michaelbull.result.get
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.ReceiptReferenceGenerator
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.repo.ProductsRepo
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The receipt/invoice form's view model with the app's repositories on the per-user Room database (J10, J11). */
@RunWith(RobolectricTestRunner::class)
class ReceiptViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsRepository(context, Gson())
    /**
     * One database instance shared by every repository below, so rows written by one are visible
     * to the others.
     */
    private val db = ReceiptsDB(context, prefs)
    private val sabiDate = SabiDate()
    private val moshi = Moshi.Builder().build()
    private val activities = ActivityDataStore(db, sabiDate, ActivitySyncer(context, prefs), prefs)
    /**
     * Retrofit pointed at a local base URL; the tests here never wait on a response from it.
     */
    private val preFetcher = DataPreFetcher(
        Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiService::class.java), db,
        ProductEntityMapper(sabiDate), CustomerEntityMapper(sabiDate), ReceiptEntityMapper(), InvoiceEntityMapper(), prefs
    )
    private val customers = CustomerRepository(db, prefs, CustomerRequestJsonAdapter(moshi), activities, preFetcher)
    /**
     * The same memory repo goes to both ReceiptRepo and the view model, so both see one
     * payment-method state.
     */
    private val memory = PaymentMethodMemoryRepo()
    private val receiptRepo = ReceiptRepo(db, preFetcher, prefs, ProductEntityMapper(sabiDate), activities,
        ReceiptRequestJsonAdapter(moshi), InvoiceRequestJsonAdapter(moshi), memory)
    private val cart = CartDataStore(context)

    init {
        // Initialised only once per process; WorkManager.initialize throws if called on an
        // initialised instance.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // EventLogger calls FirebaseAnalytics.getInstance, which needs a default FirebaseApp;
        // minimal options are enough for that.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        prefs.saveToken("token")
        prefs.saveCompany(Company(name = "Ada Stores", id = "co1"))
    }

    /** WorkManager is a process-wide singleton; other tests initialise their own. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Records nothing; EventLogger needs a Tracker to be built.
     */
    private val tracker = object : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) {}
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }

    /**
     * The SavedStateHandle key isReceipt picks receipt mode (true) or invoice mode (false), as the
     * navigation argument would.
     */
    private fun viewModel(isReceipt: Boolean) = ReceiptViewModel_Factory.newInstance(
        prefs, TransientDataRepository(context, Gson()), cart, ReceiptReferenceGenerator(prefs), sabiDate, customers,
        ProductsMapper(), EventLogger(tracker, FirebaseAnalytics.getInstance(context)), receiptRepo, BankAccountRepository(db),
        ProductsRepo(db, ProductRequestJsonAdapter(moshi), activities, sabiDate, preFetcher, prefs), memory,
        SavedStateHandle(mapOf("isReceipt" to isReceipt))
    )

    /**
     * Up to 200 rounds of draining the main looper and sleeping 20 ms, so about four seconds of
     * waiting, before failing with AssertionError.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun queued(type: ActivityType) = runBlocking(Dispatchers.IO) {
        db().activityDao().getAll().filter { it.type == type }
    }

    /** Customer chosen on its screen, then handed back to the form as the nav result. */
    private fun chooseCustomer(vm: ReceiptViewModel, isReceipt: Boolean) {
        // Saving assigns id_v2, so the customer is read back by name to learn it.
        val id = runBlocking {
            customers.saveCustomer(Customer(name = "Ada Obi", address = "1 Marina"))
            customers.findCustomer("Ada Obi").get()!!.single().id_v2
        }
        // Click first, then record the selection, then deliver the nav result, the order a real
        // trip to the customer screen produces.
        vm.onSelectCustomerClicked()
        customers.onCustomerSelected(id, isReceipt)
        vm.onNavResult()
        settle { vm.customerName.value == "Ada Obi" }
    }

    @Test
    fun generatingAReceiptSavesItQueuesAddReceiptAndOpensTheDocumentWithCustomerRequired() {
        cart.setList(listOf(SelectProduct("Rice", "p1", "2", "1500")))
        // POS is saved as the receipt form's method; the view model picks it up on the nav result
        // below.
        prefs.saveSelectedPaymentMethod(PaymentMethod.POS, true)
        val vm = viewModel(true)
        val errors = mutableListOf<String>()
        val navs = mutableListOf<Any>()
        // Collectors on Main.immediate run as soon as a value is emitted while the looper is
        // drained, so nothing is missed between settle rounds.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.showError.collect { errors += it } }
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.navToGeneratedDoc.collect { navs += it } }
        // navs mixes NavActionState values with the Booleans from navToGeneratedDoc.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.navActionState.collect { navs += it } }
        // The cart and the company name load asynchronously; generating before they arrive would
        // test an empty form.
        settle { vm.products.value.isNotEmpty() && vm.businessName.value == "Ada Stores" }

        vm.onGenerateClicked()
        settle { errors.isNotEmpty() }
        assertEquals(listOf("Customer name is compulsory"), errors)

        chooseCustomer(vm, true)
        // chooseCustomer's click emitted this action before the customer came back.
        settle { ReceiptViewModel.NavActionState.NavToCustomerList in navs }
        vm.onPaymentMethodClicked(); vm.onNavResult()
        vm.onShowPaidStampChanged(true)
        // The month argument counts from zero, so 0 reads back as the first month in receiptDate.
        vm.onDateSelected(2026, 0, 5, false)
        settle { vm.paymentMethod.value == PaymentMethod.POS && vm.receiptDate.value.startsWith("5 Jan") }
        vm.onGenerateClicked()
        // navToGeneratedDoc emits true once the receipt has been saved and queued.
        settle { true in navs }

        val added = queued(ActivityType.ADD_RECEIPT).single()
        val saved = runBlocking { receiptRepo.fetchReceiptById(added.activityId) }!!
        // 2 × 1500 gives the line total 3000.00; POS is stored as the string "card", and the paid
        // stamp set above becomes isPaid.
        assertEquals(listOf("Ada Obi", "Rice", "3000.00", "card", true, false),
            listOf(saved.customer.name, saved.productPurchased.single().description, saved.productPurchased.single().total,
                saved.paymentMethod, saved.isPaid, saved.isInvoice))
        // The queued request holds the receipt number as a quoted JSON string.
        assertTrue(added.request.contains("\"${vm.receiptNumber.value}\""))
        // Still one error: the second generate, with a customer chosen, raised none.
        assertEquals(1, errors.size)
    }

    @Test
    fun aDiscountOutlivesACurrencyChangeAndAnUnreadablePriceAddsNothing() {
        // Salt's price "n/a" cannot be read as a number, so its line adds nothing to the subtotal.
        cart.setList(listOf(SelectProduct("Rice", "p1", "2", "1500"), SelectProduct("Salt", "p2", "1", "n/a")))
        val vm = viewModel(true)
        settle { vm.products.value.size == 2 }
        // The discount sheet's result is imitated by writing its field data, then delivered by
        // onNavResult.
        vm.onDiscountClicked(); prefs.saveFieldData("discount", "500", true); vm.onNavResult()
        settle { vm.discount.value.value.toInt() == 500 }
        vm.onSelectCurrencyClicked()
        prefs.saveSelectedCurrency(QuickReceiptCurrency("Nigerian Naira", "NGN", "\u20a6"), true)
        vm.onNavResult()
        settle { vm.total.value.output.startsWith("NGN") }
        // Subtotal 3000 is Rice's 2 × 1500 plus nothing from Salt; the discount of 500 survives
        // the currency change, leaving 2500.
        assertEquals(listOf("NGN 3000.00", "NGN 500.00", "NGN 2500.00"),
            listOf(vm.subTotal.value.output, vm.discount.value.output, vm.total.value.output))
    }
}
