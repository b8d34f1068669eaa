/*
 * Drives RemoteDataSource over real HTTP to a BackendStandIn server, through an ApiService built
 * as the app's module builds it: Retrofit with a lenient Moshi converter,
 * NetworkResponseCallAdapterFactory and AppModule's OkHttpClient on the same
 * SharedPrefsRepository. Each test first registers and verifies a user with the OTP the server
 * kept. Authenticated calls only succeed after the returned token is saved into that
 * SharedPrefsRepository. Calls answer with NetworkResponse, which the tests cast to Success or
 * Failure to read the body or the error code and message, and tearDown stops the server and drops
 * the EventBus subscription that one test adds.
 */
package com.velbevel.swiftreceipt.data.remote

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.di.AppModule
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

/** ApiService on the stand-in, built as AppModule.provideApiService builds it (AppModule's client). */
fun standInApi(server: BackendStandIn, prefs: SharedPrefsRepository): ApiService = Retrofit.Builder()
    .baseUrl(server.baseUrl())
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
    .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
    .client(AppModule.provideOkHttpClient(prefs))
    .build()
    .create(ApiService::class.java)

/** RemoteDataSource against the backend stand-in, with the client and converters AppModule gives ApiService. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    // Started with port 0; standInApi reads the address back through baseUrl(), so no fixed port
    // is assumed.
    private val server = BackendStandIn.start(0)
    // The OkHttpClient is built on this same instance, so saveToken here decides whether later
    // requests carry a token.
    private val prefs = SharedPrefsRepository(RuntimeEnvironment.getApplication(), Gson())
    private val remote = RemoteDataSource(standInApi(server, prefs))
    // Filled by onInvalidToken, which only runs in the test that registers this class with the
    // default EventBus.
    private val invalidTokenEvents = mutableListOf<InvalidTokenEvent>()

    @Subscribe
    fun onInvalidToken(event: InvalidTokenEvent) {
        invalidTokenEvents += event
    }

    @After
    fun tearDown() {
        server.stop()
        // The default EventBus outlives each test instance, so the subscription has to go; for
        // tests that never registered, EventBus only logs a warning here.
        EventBus.getDefault().unregister(this)
    }

    // A Failure makes this cast throw ClassCastException, so an unexpected error ends the test at
    // the call that got it.
    private fun <T> NetworkResponse<T, *>.body() = (this as NetworkResponse.Success).body

    @Test
    fun signUpWithTheTextedOtpThenLogIn() = runBlocking {
        // The registration's data.userId is the id that both the OTP lookup and verifyUser take.
        val registered = remote.registerUser("+2348031234567", "secret123", "Ada Stores", "hash-1", "ada@shop.example", "business").body()
        val userId = registered.data.userId
        // lastOtpFor hands over the code the server issued for this user, which a real sign-up
        // would receive by text.
        val signedUp = remote.verifyUser(server.lastOtpFor(userId), userId).body()
        assertEquals(userId, signedUp.data.company.id)

        val login = remote.login("+2348031234567", "secret123").body()
        assertEquals("Ada Stores", login.data.company.businessName)
        // Without this token fetchLoggedInUserDetails would get the 401 that the last test shows.
        prefs.saveToken(login.token)
        assertEquals(userId, remote.fetchLoggedInUserDetails().body().data.id)
        // requests() logs each call as method and path; the verification went to the
        // phone-verification path carrying the user id.
        assertTrue(server.requests().contains("POST /api/v1/user/auth/phone-verification/$userId"))
    }

    @Test
    fun aDuplicateCustomerFailsWithTheCustomerErrorTypeCarryingTheExistingCustomer() = runBlocking {
        val userId = remote.registerUser("+2348031234570", "secret123", "Ada", "h", "c@shop.example", "business").body().data.userId
        prefs.saveToken(remote.verifyUser(server.lastOtpFor(userId), userId).body().token)
        val created = remote.createCustomer("""{"customerName":"Ada","customerPhone":"+2348000000001"}""", true).body()
        val failure = remote.createCustomer("""{"customerName":"Ade","customerPhone":"+2348000000001"}""", true)
            as NetworkResponse.Failure
        // The second call reuses the phone number with another name; the server refuses it with
        // 409 and returns the stored customer in error.customer, whose id matches the first
        // call's.
        assertEquals(409, failure.error.code)
        assertEquals(created.data.id, failure.error.customer?.id)
    }

    @Test
    fun aWrongPasswordFailsWithTheServersMessageAndNoSessionExpiry() = runBlocking {
        EventBus.getDefault().register(this@RemoteDataSourceTest)
        remote.registerUser("+2348031234568", "secret123", "Bola", "hash-2", "bola@shop.example", "business")
        // The registration's result is not checked; the login with the wrong password then gets a
        // 400 carrying the server's message.
        val failure = remote.login("+2348031234568", "wrong-password") as NetworkResponse.Failure
        assertEquals("Invalid phone number, email or password", failure.error.message)
        assertEquals(400, failure.error.code)
        // A 400 posts no InvalidTokenEvent.
        assertEquals(0, invalidTokenEvents.size)

        // A 401 (here: no valid token) posts one InvalidTokenEvent and still reaches the caller.
        val unauthorized = remote.fetchLoggedInUserDetails() as NetworkResponse.Failure
        // No token was saved in this test, so the call goes out unauthenticated.
        assertEquals(401, unauthorized.error.code)
        assertEquals(1, invalidTokenEvents.size)
    }
}
