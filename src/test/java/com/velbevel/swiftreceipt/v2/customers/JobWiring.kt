package com.velbevel.swiftreceipt.v2.customers

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.repo.ProductsRepo
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The data layer as the app's graph builds it for the customer and product screens (logged in). */
class JobWiring {
    val app = RuntimeEnvironment.getApplication()
    val prefs = SharedPrefsRepository(app, Gson()).apply { saveToken("token") }
    val db = ReceiptsDB(app, prefs)
    val sabiDate = SabiDate()
    val moshi: Moshi = Moshi.Builder().build()
    // No request is made in these jobs; the pagers' mediators are not collected.
    val api: ApiService = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(ApiService::class.java)
    val customerMapper = CustomerEntityMapper(sabiDate)
    val productMapper = ProductEntityMapper(sabiDate)
    val activityDataStore: ActivityDataStore
    val preFetcher = DataPreFetcher(api, db, productMapper, customerMapper, ReceiptEntityMapper(), InvoiceEntityMapper(), prefs)
    val cart = CartDataStore(app)

    init {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        activityDataStore = ActivityDataStore(db, sabiDate, ActivitySyncer(app, prefs), prefs)
    }

    val customers = CustomerRepository(db, prefs, CustomerRequestJsonAdapter(moshi), activityDataStore, preFetcher)
    val products = ProductsRepo(db, ProductRequestJsonAdapter(moshi), activityDataStore, sabiDate, preFetcher, prefs)

    /** Leaves WorkManager uninitialized for the next test class, as it found it. */
    fun close() = WorkManagerImpl.setDelegate(null)

    /** Room refuses the main thread, where the tests run. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Collects a view model's action flow from now on. */
    fun <T> events(flow: Flow<T>): List<T> = mutableListOf<T>().also { list ->
        CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect { list += it } }
    }

    /** Runs the main looper (and the IO work it waits on) until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}
