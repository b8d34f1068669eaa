/*
 * Checks the bank-account flow below the UI: the test builds its own Retrofit client against a
 * backend started for it, along with a ReceiptsDB and the two bank view models, then watches their
 * state flows. The server's bank list has to reach AllBanksViewModel through BankRepository first.
 * After that, one account is saved, set active and deleted through BankAccountDetailsViewModel.
 * Each step waits on the flows with the looper-polling helper, because Room answers on other
 * threads.
 */
package com.velbevel.swiftreceipt.v2.more

import android.app.Application
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.BankRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel
import com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

/** J18's branches the app test (MoreScreensAppTest) does not take: the server's bank list, an account set active and deleted. */
@RunWith(RobolectricTestRunner::class)
class BankAccountsJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.start(0)
    private val prefs = SharedPrefsRepository(app, Gson())
    /**
     * The client parses JSON with Moshi's reflective Kotlin adapter and wraps each call with
     * NetworkResponseCallAdapterFactory, so RemoteDataSource talks only to this test's backend.
     */
    private val remote = RemoteDataSource(Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
        .client(OkHttpClient()).build().create(ApiService::class.java))

    /**
     * JUnit makes a new class instance, and so a new backend, for every test method, so each one
     * must be stopped after its test.
     */
    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until [done] holds (Room's flows answer from other threads). */
    private fun until(done: () -> Boolean): Boolean {
        // The condition is checked before each idle-and-sleep round, for up to 250 rounds of 20 ms
        // sleep plus looper time. The check after the loop gives the result, so a condition that
        // turns true during the last round still passes.
        repeat(250) { if (done()) return true; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return done()
    }

    @Test
    fun j18_banksListedAccountActivatedDeleted() = runBlocking {
        val db = ReceiptsDB(app, prefs)
        val banksVm = AllBanksViewModel(BankRepository(remote, db))
        // The bank appears in filteredBanks only after BankRepository has fetched the list from
        // the server, so this wait also proves the remote path works.
        assertTrue(until { banksVm.filteredBanks.value.any { it.name == "First Example Bank" } })

        val repo = BankAccountRepository(db)
        // The account goes straight into Room through the repository, so the details view model
        // sees it only through its flow, which the next wait covers.
        repo.saveBankAccount(BankAccount(bankName = "First Example Bank", accountNumber = "0123456789", accountName = "Acme Ltd"))
        val detailsVm = BankAccountDetailsViewModel(repo)
        assertTrue(until { detailsVm.userBankAccounts.value.size == 1 })
        // Like the screen, the test first opens the dialog for the account and then confirms. The
        // same pairing is used for the delete below.
        detailsVm.onShowSetActiveAccountDialog(detailsVm.userBankAccounts.value.single())
        detailsVm.setSelectedBankActiveAccount()
        assertTrue(until { detailsVm.userBankAccounts.value.single().isActive })
        detailsVm.onShowDeleteAccountDialog(detailsVm.userBankAccounts.value.single())
        detailsVm.deleteSelectedBankAccount()
        // Deleting the only account must empty the flow's list, not just clear its active flag.
        assertTrue(until { detailsVm.userBankAccounts.value.isEmpty() })
    }
}
