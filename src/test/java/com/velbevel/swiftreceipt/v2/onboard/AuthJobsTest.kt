package com.velbevel.swiftreceipt.v2.onboard

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.token.ExpiredTokenInterceptor
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import com.velbevel.swiftreceipt.token.TokenInterceptor
import com.velbevel.swiftreceipt.token.UserAgentInterceptor
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.token.LogoutUseCase
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

/** J8: logout and the 401 path, wired as Hilt would, against the backend stand-in (J3–J7 run through AuthActivity in AuthActivitiesTest). */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: Application
    private lateinit var prefs: SharedPrefsRepository
    private lateinit var remote: RemoteDataSource
    private lateinit var eventLogger: EventLogger
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val trackerEvents = mutableListOf<String>()
    private val tracker = object : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) { trackerEvents += name }
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start(0)
        app = RuntimeEnvironment.getApplication()
        // The Firebase AARs' manifests are not merged, so their components are declared here the
        // way the merged manifest would declare them.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf("FirebaseCommonKtxRegistrar", "messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar", "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // A default app made earlier in this JVM without those components is made again.
        if (FirebaseApp.getApps(app).isNotEmpty() && runCatching { FirebaseMessaging.getInstance() }.isFailure) FirebaseApp.getInstance().delete()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        prefs = SharedPrefsRepository(app, Gson())
        // As di/AppModule.provideApiService builds it, less the Datadog and logging interceptors.
        val client = OkHttpClient.Builder()
            .addInterceptor(ExpiredTokenInterceptor())
            .addInterceptor(TokenInterceptor(prefs))
            .addInterceptor(UserAgentInterceptor())
            .build()
        remote = RemoteDataSource(
            Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
                .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
                .client(client).build().create(ApiService::class.java)
        )
        eventLogger = EventLogger(tracker, FirebaseAnalytics.getInstance(app))
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun <T> await(what: String, f: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun mapper() = CompanyDataMapper(app, PhoneNumberValidator(), prefs)
    private fun topics() = FirebaseTopicSubscriptionManager(FirebaseMessaging.getInstance(), prefs)

    @Test
    fun logoutClearsTokenAndCartAndCancelsSyncWork() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val work = WorkManager.getInstance(app)
        val sync = OneTimeWorkRequestBuilder<ActivitySyncWorker>().addTag(ActivitySyncer.SYNC_TAG).setInitialDelay(1, TimeUnit.HOURS).build()
        work.enqueue(sync)
        val cart = CartDataStore(app)
        cart.setList(listOf(SelectProduct(name = "Rice", id = "p1", qty = "1", price = "10")))
        prefs.saveToken("token")

        LogoutUseCase(prefs, tracker, ActivitySyncer(app, prefs),
            UpdateProfileSyncer(app, prefs, remote, mapper(), eventLogger), cart, topics()).logout()

        assertTrue(!prefs.isLoggedIn())
        assertEquals(emptyList<SelectProduct>(), cart.getAll())
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(sync.id).get()!!.state)
        assertEquals(listOf("Logout - Completed"), trackerEvents)
    }

    class TokenEvents { val seen = mutableListOf<InvalidTokenEvent>(); @Subscribe fun on(e: InvalidTokenEvent) { seen += e } }

    @Test
    fun aServer401PostsTheInvalidTokenEvent() {
        val events = TokenEvents()
        EventBus.getDefault().register(events)
        try {
            prefs.saveToken("expired")
            scope.launch { remote.fetchLoggedInUserDetails() }
            await("401") { events.seen.firstOrNull() }
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }
}
