package com.velbevel.swiftreceipt.v2.more

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.navigation.compose.rememberNavController
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.NewVersionManager
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.BankRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel.FormField
import com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel
import com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel
import com.velbevel.swiftreceipt.validation.AccountNumberValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class BusinessAndBankJobsTest {
    private lateinit var app: Application
    private lateinit var backend: BackendStandIn
    private lateinit var prefs: SharedPrefsRepository
    private lateinit var remote: RemoteDataSource
    private lateinit var logger: EventLogger

    private object NoTracker : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) {}
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backend = BackendStandIn.start(0)
        prefs = SharedPrefsRepository(app, Gson())
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
            .client(OkHttpClient()).build().create(ApiService::class.java)
        remote = RemoteDataSource(api)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        logger = EventLogger(NoTracker, FirebaseAnalytics.getInstance(app))
    }

    @After
    fun tearDown() { backend.stop(); FirebaseApp.getApps(app).forEach { it.delete() } }

    private fun <T> settle(block: () -> T): T {
        val r = block(); repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }; return r
    }

    private fun businessVm(): AddBusinessViewModel {
        val mapper = CompanyDataMapper(app, PhoneNumberValidator(), prefs)
        return AddBusinessViewModel(logger, prefs, remote, mapper,
            UpdateProfileSyncer(app, prefs, remote, mapper, logger), PhoneNumberValidator(), NewVersionManager(prefs), app)
    }

    @Test
    fun j9_businessProfileIsStoredAndProfileUpdateQueued() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        prefs.saveToken("token")
        val vm = settle { businessVm() }
        assertTrue(!vm.isValid("", ""))
        assertEquals("Business name cannot be empty", vm.errorState.value!!.businessNameError)

        vm.onCountrySelected(Country("NG", "234", "Nigeria", ""))
        vm.onShapeSelected(LogoShape.OVAL)
        vm.imageUploaded("/tmp/logo.png")
        assertTrue(vm.isValid("Acme", ""))
        vm.onBusinessNameEntered("Acme", "a@acme.test", "8031234567", "1 Road", "Thanks")
        val saved = prefs.fetchCompany()!!
        assertEquals(listOf("Acme", "a@acme.test", "8031234567", "1 Road", "Thanks", "/tmp/logo.png", "NG"),
            listOf(saved.name, saved.email, saved.phoneNo, saved.address, saved.footerText, saved.logoPath, saved.country?.isoCode))
        assertEquals(LogoShape.OVAL, saved.logoShape)
        val work = WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG).get()
        assertEquals(1, work.size)
        assertTrue(work[0].tags.contains(UpdateProfileSyncer.UPDATE_PROFILE_SYNC_TAG))
        // Editing again: the stored company is loaded into the form.
        assertEquals("Acme", businessVm().viewState.value!!.company.name)
    }

    @Test
    fun j18_banksListedAccountAddedActivatedDeleted() = runBlocking {
        val db = ReceiptsDB(app, prefs)
        val banksVm = settle { AllBanksViewModel(BankRepository(remote, db)) }
        assertTrue(banksVm.filteredBanks.value.any { it.name == "First Example Bank" })

        val repo = BankAccountRepository(db)
        val addVm = AddBankAccountViewModel(logger, repo, AccountNumberValidator())
        addVm.onFormFieldChanged("First Example Bank", FormField.BankName())
        addVm.onFormFieldChanged("  ", FormField.AccountNumber())
        addVm.onFormFieldChanged("Acme Ltd", FormField.AccountName())
        settle { addVm.onAddBankAccountClicked() }
        assertEquals("Enter a valid account number", addVm.accountNumber.value.error)
        addVm.onFormFieldChanged("0123456789", FormField.AccountNumber())
        settle { addVm.onAddBankAccountClicked() }
        assertEquals(null, addVm.accountNumber.value.error)

        val detailsVm = settle { BankAccountDetailsViewModel(repo) }
        val account = detailsVm.userBankAccounts.value.single()
        assertEquals("0123456789", account.accountNumber)
        settle { detailsVm.onShowSetActiveAccountDialog(account) }
        settle { detailsVm.setSelectedBankActiveAccount() }
        assertTrue(detailsVm.userBankAccounts.value.single().isActive)
        settle { detailsVm.onShowDeleteAccountDialog(detailsVm.userBankAccounts.value.single()) }
        settle { detailsVm.deleteSelectedBankAccount() }
        assertEquals(emptyList<Any>(), detailsVm.userBankAccounts.value)
    }

    @Test
    fun j19_j25_referralCodeSharedAndVersionToggleStored() = runBlocking {
        prefs.saveReferralCode("REF123")
        val shared = mutableListOf<String>()
        val screen = ComposeScreen { ReferralsScreen(rememberNavController(), ReferralViewModel(prefs)) { shared += it } }
        assertTrue(screen.texts().any { "REF123" in it })
        screen.click("Share your referral code 🎉")
        assertEquals(listOf("REF123"), shared)

        val settings = settle { SettingsViewModel(prefs, NewVersionManager(prefs)) }
        assertTrue(settings.toggleStatus.value)
        settle { settings.onRevertVersionStateChange(false) }
        assertEquals(false, NewVersionManager(prefs).shouldUseNewVersion())
        val reopened = settle { SettingsViewModel(prefs, NewVersionManager(prefs)) }
        assertEquals(false, reopened.toggleStatus.value)
        assertEquals("Return to new version", reopened.toggleMessage.value.title)
    }
}
