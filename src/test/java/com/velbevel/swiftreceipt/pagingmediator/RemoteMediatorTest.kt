/*
 * Runs AllCustomerRemoteMediator by hand against a BackendStandIn server: a verified user creates
 * two customers through RemoteDataSource, then a REFRESH and an APPEND load pull them into Room
 * and leave the page number under the customers' remote key. The mediator and the asserts share
 * one ReceiptsDB, so db() reads what the mediator wrote.
 */
package com.velbevel.swiftreceipt.pagingmediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.google.gson.Gson
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.standInApi
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn
import unnamed.AllCustomerRemoteMediator

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class RemoteMediatorTest {

    private val server = BackendStandIn.start(0)
    private val prefs = SharedPrefsRepository(RuntimeEnvironment.getApplication(), Gson())
    private val api = standInApi(server, prefs)
    private val db = ReceiptsDB(RuntimeEnvironment.getApplication(), prefs)

    @After
    fun tearDown() = server.stop()

    @Test
    fun customersArePagedIntoRoomAndThePageKeptAsTheRemoteKey() = runBlocking(Dispatchers.IO) {
        val remote = RemoteDataSource(api)
        val userId = (remote.registerUser("+2348031234569", "secret123", "Ada", "h", "a@shop.example", "business")
                as NetworkResponse.Success).body.data.userId
        // The saved token authenticates both the customer creation below and the mediator's page
        // requests.
        prefs.saveToken((remote.verifyUser(server.lastOtpFor(userId), userId) as NetworkResponse.Success).body.token)
        for ((i, name) in listOf("Ada Obi", "Bola").withIndex()) {
            // Each customer gets its own phone number from its index, since a repeated number is
            // refused with 409.
            remote.createCustomer("""{"customerName":"$name","customerPhone":"+234800000000$i"}""", true)
        }

        val mediator = AllCustomerRemoteMediator(db, api, "", CustomerEntityMapper(SabiDate()), prefs)
        // An empty PagingState with page size 20; the mediator's request uses that size as its
        // limit, as the last assert shows.
        val state = PagingState<Int, Customer>(emptyList(), null, PagingConfig(20), 0)
        // REFRESH loads page 1, which holds both customers, so paging is not at its end.
        assertFalse((mediator.load(LoadType.REFRESH, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf("Ada Obi", "Bola"), db().customerDao().getAll().map { it.name }.sorted())
        assertTrue(db().customerDao().getAll().all { it.isCustomerSynced })
        // After REFRESH the key is the page just loaded.
        assertEquals(1, db().remoteKeyDao().getRemoteKeyById("all_customers_remote_key").single().key)
        // The next page is empty: paging ends and the key moves on to it.
        assertTrue((mediator.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(2, db().remoteKeyDao().getRemoteKeyById("all_customers_remote_key").single().key)
        assertTrue(server.requests().contains("GET /api/v1/customer/?page=2&limit=20"))
    }
}
