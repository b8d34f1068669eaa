/*
 * Assembles the activity-sync stack by hand over a BackendStandIn server and the Robolectric
 * database: ActivitySyncInteractor with its mappers, DataPreFetcher, fixers and loggers, plus a
 * test WorkManager whose worker factory is built the way Hilt's generated code builds it. Before
 * each test a new user is registered, verified with the OTP the server kept, and its token and
 * company saved, so requests are authenticated. Tests put ActivityEntity rows in the queue
 * directly or through ProductsRepo and SignUpBatchUploader, run interactor() or the scheduled
 * work, then compare the server's request log, the activity table and the entity rows. Scheduled
 * work only runs after workAfterRun tells WorkManager's network callbacks that a validated network
 * is up.
 */
package com.velbevel.swiftreceipt.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.app.Application
import android.os.Looper
import android.net.Uri
import com.github.michaelbull.result.Err
import com.google.firebase.FirebaseApp
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker_AssistedFactory
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker_Factory
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import java.io.File
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.UUIDGenerator
import com.velbevel.swiftreceipt.currency.GetCurrencyLocaleImpl
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.repo.ProductsRepo
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncInteractor
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncIssueLogger
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker_AssistedFactory_Impl
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker_Factory
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateCustomerRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateProductRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequest
import com.velbevel.swiftreceipt.sync.fixer.ActivitySyncFixer
import com.velbevel.swiftreceipt.sync.fixer.LocalDateGetter
import com.velbevel.swiftreceipt.sync.fixer.PostActivitySyncFixer
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import com.velbevel.swiftreceipt.sync.repository.MigrateEntitiesToV2
import com.velbevel.swiftreceipt.sync.repository.PostSyncUpdatesRepository
import com.velbevel.swiftreceipt.sync.repository.SignUpBatchUploader
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** J21: the activity queue sent by ActivitySyncInteractor, its fixers, the first-login upload and the migration. */
@RunWith(RobolectricTestRunner::class)
class ActivitySyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.start(0)
    private val prefs = SharedPrefsRepository(app, Gson())
    private val db = ReceiptsDB(app, prefs)
    private val moshi = Moshi.Builder().build()
    private val sabiDate = SabiDate()
    private val api = standInApi(backend, prefs)
    private val remote = RemoteDataSource(api)
    /**
     * Names passed to the tracker's trackEvent; the failure test looks for the sync-issue event
     * here.
     */
    private val events = mutableListOf<String>()
    /**
     * Records event names only; the other Tracker calls do nothing.
     */
    private val eventLogger = EventLogger(object : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) { events += name }
        override fun onLoggedIn(company: Company) = Unit
        override fun clearUser() = Unit
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) = Unit
    }, FirebaseAnalytics.getInstance(app))
    /**
     * Reads and deletes rows of the activity table in the same ReceiptsDB the interactor and the
     * DAOs use.
     */
    private val repo = ActivitySyncRepository(db)
    private val productMapper = ProductEntityMapper(sabiDate)
    /**
     * Shared by the interactor and by ProductsRepo; after a sync it fetches the server's data
     * again, which the first test waits for.
     */
    private val preFetcher = DataPreFetcher(api, db, productMapper, CustomerEntityMapper(sabiDate), ReceiptEntityMapper(), InvoiceEntityMapper(), prefs)
    /**
     * Called as interactor(), it sends the queued activities and returns true only when the run
     * had no failure: the first test gets true with all three sent, while a failed delete gives
     * false even though PostActivitySyncFixer then empties the queue.
     */
    private val interactor = ActivitySyncInteractor(
        repo, remote, ActivitySyncIssueLogger(prefs, eventLogger, sabiDate), productMapper,
        CustomerEntityMapper(sabiDate), ReceiptEntityMapper(), InvoiceEntityMapper(), PostSyncUpdatesRepository(db),
        preFetcher,
        ActivitySyncFixer(
            ReceiptRequestJsonAdapter(moshi), InvoiceRequestJsonAdapter(moshi),
            ActivitySyncIssueLogger(prefs, eventLogger, sabiDate), LocalDateGetter(), GetCurrencyLocaleImpl()
        ),
        prefs, PostActivitySyncFixer(repo), SyncDebugLogger(repo, prefs, db)
    )
    /**
     * setUp enqueues the unique work named WORK_NAME, which the worker tests then run through
     * workAfterRun.
     */
    private val syncer = ActivitySyncer(app, prefs)
    /**
     * Built on first use: when the factory below creates an UpdateProfileWorker, or when the
     * profile test queues one.
     */
    private val profileSyncer by lazy {
        UpdateProfileSyncer(app, prefs, remote, CompanyDataMapper(app, PhoneNumberValidator(), prefs), eventLogger)
    }
    /**
     * Set in signInAndStartWorkManager and reused by the profile test's company.
     */
    private lateinit var userId: String

    @Before
    fun signInAndStartWorkManager() = runBlocking(Dispatchers.IO) {
        // Each test signs up a new user on its own server, verifies it with the OTP the server
        // kept and saves the token, so every call below is authenticated.
        val registered = remote.registerUser("+2348031234567", "secret1", "Ada Stores", prefs.getHash(), "ada@shop.example", "business")
        userId = (registered as NetworkResponse.Success).body.data.userId
        val verified = remote.verifyUser(backend.lastOtpFor(userId), userId) as NetworkResponse.Success
        prefs.saveToken(verified.body.token)
        // The saved company carries the new user's id, so code reading the company from prefs sees
        // the signed-in user.
        prefs.saveCompany(Company(name = "Ada Stores", id = userId))

        // as HiltWorkerFactory builds the worker in the app, from its generated assisted factory
        @Suppress("UNCHECKED_CAST")
        val workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf(
            ActivitySyncWorker::class.java.name to ActivitySyncWorker_AssistedFactory_Impl.create(
                ActivitySyncWorker_Factory.create { interactor }
            ) as Provider<WorkerAssistedFactory<out ListenableWorker>>,
            UpdateProfileWorker::class.java.name to Provider<WorkerAssistedFactory<out ListenableWorker>> {
                // The worker is built directly with the lazily created profileSyncer, matched to
                // WorkManager's request by the class-name key above.
                UpdateProfileWorker_AssistedFactory { context, params -> UpdateProfileWorker_Factory.newInstance(context, params, profileSyncer) }
            }
        ))
        // Runs every task on the calling thread, so WorkManager's bookkeeping happens inline
        // rather than on its own threads.
        val now = Executor { it.run() }
        // The process name is set to this process's own, so WorkManager takes the test process as
        // its default one; the worker factory is the map above.
        val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setExecutor(now).setTaskExecutor(now).setWorkerFactory(workerFactory).build()
        // Replaces the instance WorkManager.getInstance returns for the rest of the test; stop
        // clears it again.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    @After
    fun stop() {
        backend.stop()
        // Without this the next test would see this test's WorkManager and its work.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Adds one activity row to the signed-in user's database, stamped with the current server
     * time; request is empty for activities that need no body, such as a delete.
     */
    private fun queue(type: ActivityType, activityId: String, request: String = "", isSynced: Boolean = false) =
        db().activityDao().add(ActivityEntity(activityId = activityId, isSynced = isSynced, type = type, request = request, createdAt = sabiDate.nowAsServerWAT()))

    /**
     * A receipt request where only the local id, the products and the date vary; the date is used
     * as both receiptDate and generatedAt.
     */
    private fun receiptJson(localId: String, products: List<CreateReceiptProductRequest>, date: String) =
        ReceiptRequestJsonAdapter(moshi).createReceiptRequestToString(CreateReceiptRequest(
            products = products, customerName = "Bola", customerEmail = null, customerPhone = null, customerAddress = null,
            localId = localId, paymentMethod = "Cash", receiptCurrency = "NGN", receiptNumber = "1", shippingAddress = null,
            billingAddress = null, showPaidStamp = true, receiptDate = date, generatedAt = date
        ))

    private val pen = ProductPurchased(description = "Pen", quantity = "2", unitPrice = "150", id_v2 = "local-product")
    private val bola = Customer(name = "Bola", phoneNo = "08031111111", id_v2 = "local-customer")
    /**
     * ISO form, as LocalDate.toString gives it.
     */
    private val today = LocalDate.now().toString()

    @Test
    fun queuedAddsAreSentAndTheServerIdsWrittenBack() = runBlocking(Dispatchers.IO) {
        val user = db()
        user.productsDao().insert(pen)
        user.customerDao().saveCustomer(bola)
        // The receipt's id is the same local id that its activity and request use.
        user.receiptDao().saveReceipt(Receipt(listOf(pen), bola, R.color.black, "NGN", id = "local-receipt"))
        queue(ActivityType.ADD_PRODUCT, pen.id_v2, ProductRequestJsonAdapter(moshi).createProductRequestToString(
            CreateProductRequest(quantity = 2f, name = "Pen", price = 150f, date = sabiDate.nowAsServerWAT(), localId = pen.id_v2)))
        queue(ActivityType.ADD_CUSTOMER, bola.id_v2, CustomerRequestJsonAdapter(moshi).createCustomerRequestToString(
            CreateCustomerRequest(customerName = "Bola", customerPhone = "08031111111", localCustomerId = bola.id_v2)))
        queue(ActivityType.ADD_RECEIPT, "local-receipt", receiptJson("local-receipt", listOf(CreateReceiptProductRequest("Pen", "2", "150")), today))

        // All three activities are sent, so the run reports true and the queue ends empty.
        assertTrue(interactor())

        assertEquals(emptyList<ActivityEntity>(), repo.getActivities())
        val sent = backend.requests()
        // Each add is posted with isLocal=true.
        listOf("product", "customer", "receipt").forEach { kind -> assertTrue(sent.any { it.startsWith("POST /api/v1/$kind?isLocal=true") }) }
        // three activities make the syncer fetch everything again; let that finish before reading
        while (backend.requests().count { it.startsWith("GET ") } < 4) Thread.sleep(20)
        Thread.sleep(300)
        val products = user.productsDao().getAll()
        // Each product row keeps the old local id in localId, now has a server id in id_v2 and is
        // marked synced; the customer check below is the same.
        assertTrue(products.isNotEmpty() && products.all { it.localId == pen.id_v2 && it.id_v2 != pen.id_v2 && it.isSynced })
        val customers = user.customerDao().getAll()
        assertTrue(customers.isNotEmpty() && customers.all { it.localId == bola.id_v2 && it.id_v2 != bola.id_v2 && it.isCustomerSynced })
        val receipt = user.receiptDao().fetchReceipts().single()
        assertEquals("local-receipt", receipt.localId)
        // The receipt's id is replaced by the server's and matches receiptRemoteId, while localId
        // keeps the old one.
        assertEquals(receipt.id, receipt.receiptRemoteId)
        assertNotEquals("local-receipt", receipt.id)
    }

    @Test
    fun anOfflineAddEditAndDeleteOfOneProductReachTheServerInThatOrder() = runBlocking(Dispatchers.IO) {
        // ProductsRepo records each change as an activity through ActivityDataStore, which the
        // interactor sends later.
        val products = ProductsRepo(db, ProductRequestJsonAdapter(moshi), ActivityDataStore(db, sabiDate, syncer, prefs), sabiDate, preFetcher, prefs)
        products.addProduct(pen)
        // The update starts from the row read back after the add, with only the price changed.
        products.updateProduct(db().productsDao().getByIdv2(pen.id_v2)!!.copy(unitPrice = "175"))
        products.deleteProduct(pen.id_v2)
        // A second delete of the same product is refused rather than thrown, and queues nothing.
        assertEquals(Err("Product not found"), products.deleteProduct(pen.id_v2))

        assertTrue(interactor())
        // Non-GET product requests, reduced to their method, show the queue replayed in the order
        // the changes were made.
        assertEquals(listOf("POST", "PUT", "DELETE"), backend.requests().filter { "/api/v1/product" in it && !it.startsWith("GET") }.map { it.substringBefore(' ') })
        // After add, edit and delete the server holds no products.
        assertEquals(emptyList<Any>(), (api.getProducts() as NetworkResponse.Success).body.data)
    }

    @Test
    fun failuresStayQueuedAndNotFoundIsClearedByThePostSyncFixer() = runBlocking(Dispatchers.IO) {
        // the server does not know this product: "Product not found" lets PostActivitySyncFixer drop the row
        queue(ActivityType.DELETE_PRODUCT, "no-such-product", isSynced = true)
        // false: the delete failed, even though the row is gone afterwards.
        assertFalse(interactor())
        assertTrue(backend.requests().any { it.startsWith("DELETE /api/v1/product/no-such-product") })
        assertEquals(emptyList<ActivityEntity>(), repo.getActivities())

        // a rejected date stays queued; a receipt without products is not sent at all and stays too
        queue(ActivityType.ADD_RECEIPT, "bad-date", receiptJson("bad-date", listOf(CreateReceiptProductRequest("Pen", "1", "5")), "17/12/2026"))
        queue(ActivityType.ADD_RECEIPT, "no-products", receiptJson("no-products", emptyList(), today))
        assertFalse(interactor())
        assertEquals(setOf("bad-date", "no-products"), repo.getActivities().map { it.activityId }.toSet())
        // Only the bad-date receipt reached the server; the one without products was held back
        // before sending.
        assertEquals(1, backend.requests().count { it.startsWith("POST /api/v1/receipt") })
        // The issue logger reported the failures through EventLogger to the tracker.
        assertTrue("Activity Sync Issue" in events)
    }

    @Test
    fun signUpBatchUploaderQueuesTheAnonymousDatabase() = runBlocking(Dispatchers.IO) {
        // The source of the upload: the asserts below find its rows queued as activities and its
        // tables emptied.
        val anonymous = db("")
        anonymous.productsDao().insert(pen)
        anonymous.customerDao().saveCustomer(bola)
        anonymous.receiptDao().saveReceipt(Receipt(listOf(pen), bola, R.color.black, "NGN", id = "local-receipt"))

        SignUpBatchUploader(
            db, eventLogger, ProductRequestJsonAdapter(moshi), CustomerRequestJsonAdapter(moshi), ReceiptRequestJsonAdapter(moshi),
            InvoiceRequestJsonAdapter(moshi), ActivityDataStore(db, sabiDate, syncer, prefs), productMapper, UUIDGenerator(), sabiDate,
            PaymentMethodMemoryRepo()
        ).uploadCurrentDb()

        // Keyed by type, so one activity per type is expected; a second of one type would hide the
        // first.
        val queued = repo.getActivities().associateBy { it.type }
        assertEquals(setOf(ActivityType.ADD_PRODUCT, ActivityType.ADD_CUSTOMER, ActivityType.ADD_RECEIPT), queued.keys)
        // The activities keep the rows' local ids.
        assertEquals(listOf(pen.id_v2, bola.id_v2, "local-receipt"), listOf(ActivityType.ADD_PRODUCT, ActivityType.ADD_CUSTOMER, ActivityType.ADD_RECEIPT).map { queued.getValue(it).activityId })
        // The receipt's request embeds its customer's name.
        assertTrue(queued.getValue(ActivityType.ADD_RECEIPT).request.contains("\"customerName\":\"Bola\""))
        assertTrue(anonymous.productsDao().getAll().isEmpty() && anonymous.customerDao().getAll().isEmpty() && anonymous.receiptDao().fetchReceipts().isEmpty())
        // The upload also scheduled the sync work.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ActivitySyncer.WORK_NAME).get().isNotEmpty())
    }

    @Test
    fun migrateEntitiesToV2RunsOnce() = runBlocking(Dispatchers.IO) {
        val anonymous = db("")
        // A company with no id in prefs.
        prefs.saveCompany(Company(name = "Ada Stores"))
        anonymous.productsDao().insert(pen)
        anonymous.customerDao().saveCustomer(bola)
        anonymous.receiptDao().saveReceipt(Receipt(listOf(pen), bola, R.color.black, "NGN", id = "local-receipt"))
        val migrate = MigrateEntitiesToV2(db, UUIDGenerator(), prefs, CartDataStore(app))

        // The first run gives new ids to the product, the customer, the receipt and the product
        // line inside the receipt.
        migrate.migrate()
        val ids = listOf(anonymous.productsDao().getAll().single().id_v2, anonymous.customerDao().getAll().single().id_v2,
            anonymous.receiptDao().fetchReceipts().single().id, anonymous.receiptDao().fetchReceipts().single().productPurchased.single().id_v2)
        assertTrue(ids.none { it in setOf(pen.id_v2, bola.id_v2, "local-receipt") })
        // A second run leaves every id as the first run set it.
        migrate.migrate()
        assertEquals(ids, listOf(anonymous.productsDao().getAll().single().id_v2, anonymous.customerDao().getAll().single().id_v2,
            anonymous.receiptDao().fetchReceipts().single().id, anonymous.receiptDao().fetchReceipts().single().productPurchased.single().id_v2))
    }

    /** The sync work's state once WorkManager has run it; WorkManager's network constraint hears that the network is up. */
    private fun workAfterRun(name: String = ActivitySyncer.WORK_NAME): WorkInfo {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities of a connected, validated network.
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Lets pending main-looper work run first, so the network callbacks are registered before
        // they are called.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric reports no network change by itself, so every registered callback is told
        // the active network has these capabilities.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        // Up to 250 steps of 20 ms of looper time, five seconds in all.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
            // Returns once the work is not running and has either run at least once or finished:
            // ENQUEUED with one attempt is a pending retry.
            if (info.state != WorkInfo.State.RUNNING && (info.runAttemptCount > 0 || info.state.isFinished)) return info
        }
        // Reached only when the work never ran within the loop.
        error("the work $name did not run")
    }

    @Test
    fun theSyncWorkerRetriesWhileActivitiesStayQueued() {
        runBlocking(Dispatchers.IO) {
            // A row the server refuses, so the worker's run leaves the queue non-empty.
            queue(ActivityType.ADD_RECEIPT, "bad-date", receiptJson("bad-date", listOf(CreateReceiptProductRequest("Pen", "1", "5")), "17/12/2026"))
        }
        syncer.setUp()
        val retried = workAfterRun()
        // The worker asked for a retry: it is enqueued again after one attempt.
        assertEquals(WorkInfo.State.ENQUEUED to 1, retried.state to retried.runAttemptCount)

        runBlocking(Dispatchers.IO) { repo.delete(repo.getActivities().single().id) }
        // With the queue emptied, the same unique work is scheduled again and succeeds.
        syncer.setUp()
        assertEquals(WorkInfo.State.SUCCEEDED, workAfterRun().state)
    }

    @Test
    fun theProfileWorkerUploadsTheLogoAndSendsTheProfile() {
        // the app's FirebaseApp, which Storage stands on
        FirebaseApp.getApps(app).forEach { it.delete() }
        FirebaseApp.initializeApp(app)
        // 4096 bytes in a known pattern, so the uploaded copy can be compared byte for byte.
        val logo = File(app.getExternalFilesDir(null), "logo.png").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // The company points at the logo file and carries the signed-in user's id.
        prefs.saveCompany(Company(name = "Ada Stores", address = "1 Marina", logoPath = logo.path, logoShape = LogoShape.OVAL, id = userId))

        profileSyncer.queueWorker(fcmToken = "fcm-1", shouldUploadImage = true, shouldRemoveImage = false)
        // The profile work is unique work named by UPDATE_PROFILE_SYNC_TAG.
        assertEquals(WorkInfo.State.SUCCEEDED, workAfterRun(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG).state)

        assertTrue(backend.requests().contains("PUT /api/v1/user"))
        val logoUrl = prefs.fetchCompany()!!.logoUrl!!
        // The saved logoUrl parses to a local file path holding the same bytes as the logo.
        assertTrue(logo.readBytes().contentEquals(File(Uri.parse(logoUrl).path!!).readBytes()))
        assertEquals("1 Marina", prefs.fetchCompany()!!.address)
        // A successful update also sets the synced-profile flag.
        assertTrue(prefs.hasUserSyncedProfile())

        // signed out, the server refuses the update and the worker tries again later
        prefs.saveToken("")
        profileSyncer.queueWorker(shouldUploadImage = false, shouldRemoveImage = false)
        val retried = workAfterRun(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG)
        // The refused update makes the worker retry: it is enqueued again after one attempt.
        assertEquals(WorkInfo.State.ENQUEUED to 1, retried.state to retried.runAttemptCount)
    }
}
