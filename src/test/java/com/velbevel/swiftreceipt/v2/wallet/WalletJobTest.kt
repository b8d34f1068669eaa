/*
 * Checks the wallet tab of the running MainActivity against AppBackend.server, and the PIN entry
 * screen on its own. The first test shows the tab is hidden until a verified user is logged in,
 * then sets a transaction PIN with the OTP the server sent and confirms, in a fresh activity, that
 * the PIN card is gone. logIn registers and verifies a new business account through a
 * RemoteDataSource that sends the saved token, and stores that token where the app reads it. The
 * second test hosts EnterPinScreen in a two-destination NavHost and checks that only four digits
 * are passed back to the previous entry.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.compose.material.Text
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velbevel.swiftreceipt.AppBackend
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.holdDefault
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.token.TokenInterceptor
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.setpin.EnterPinScreen
import com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** J24: the wallet tab of the running app against the backend stand-in, and the PIN it asks for. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class WalletJobTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp
    /**
     * The server the app itself talks to, so its OTPs and logged requests can be read here.
     */
    private val backend = AppBackend.server
    // As di/AppModule builds it: the token interceptor sends the saved token.
    private val remote = RemoteDataSource(Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
        .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor(app.sharedPrefsRepository)).build())
        .build().create(ApiService::class.java))

    /** A verified business account on the stand-in, logged in; returns its user id. */
    private fun logIn(): String = runBlocking {
        // A random seven-digit suffix gives each call its own phone number and email, so repeated
        // registrations do not collide.
        val phone = "0803" + Random.nextInt(1_000_000, 9_999_999)
        val registered = remote.registerUser(phone, "secret123", "Mud Shop", "device", "$phone@shop.example", "BUSINESS")
        val userId = (registered as NetworkResponse.Success).body.data.userId
        // Verification needs the OTP the server issued for this user id.
        val verified = remote.verifyUser(backend.lastOtpFor(userId), userId) as NetworkResponse.Success
        // Stored in shared prefs, where the app's requests and TokenInterceptor read it.
        app.sharedPrefsRepository.saveToken(verified.body.token)
        userId
    }

    /**
     * A new activity on each call, so every screen reads the current login and remote config
     * afresh.
     */
    private fun main() = ComposeScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    @Test
    fun j24_walletTabShowsTheStandInAccountThenSetsThePinWithTheOtp() {
        // The wallet feature flag is on, so its absence before login comes from the missing login,
        // not the flag.
        FirebaseRemoteConfig.getInstance().holdDefault("show_wallet_screen_feature", true)
        // Logged out, home shows the Receipt tab but no Wallet tab.
        main().run { await("home") { "Receipt" in texts() }; assertFalse("Wallet" in texts()) }

        val userId = logIn()
        val screen = main()
        screen.click("Wallet")
        // The stand-in's balance and its "no pin yet" replace the defaults, which hide the pin card.
        screen.await("account details") { "Set transaction pin" in texts() && "₦0" in texts() }
        screen.click("Set transaction pin")
        // The OTP exists only after the pin-start request reached the server.
        screen.await("pin otp") { backend.requests().any { it.startsWith("POST /api/v1/qr/accountDetails/set-transaction-pin-start") } }

        // createNewPassword/phone/true/true: the pin is set with the OTP the stand-in sent.
        screen.waitFor("Confirm your 4-digit pin")
        screen.typeInto("OTP", backend.lastOtpFor(userId))
        screen.typeInto("Enter your 4-digit pin", "1234")
        // A mismatched confirmation is refused with the error below and nothing is sent.
        screen.typeInto("Confirm your 4-digit pin", "1235")
        screen.click("Confirm")
        screen.waitFor("Pins must match")
        screen.typeInto("Confirm your 4-digit pin", "1234")
        screen.click("Confirm")
        screen.waitFor("4-digit pin created")

        // The wallet now reads the pin as set: the card is gone.
        main().run {
            click("Wallet")
            await("wallet without the pin card") { "Recent Transactions" in texts() && "Set transaction pin" !in texts() }
        }
    }

    @Test
    fun enterPinAcceptsOnlyFourDigits() {
        // The title and subtitle arrive as saved-state arguments, as navigation would pass them.
        val vm = EnterPinViewModel(SavedStateHandle(mapOf("title" to "Enter your 4-digit pin", "subtitle" to "To verify")))
        lateinit var nav: NavHostController
        // The pin screen sits above a plain "from" destination so that its result has a back stack
        // entry to land on.
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = "from") {
                composable("from") { Text("from") }
                composable("pin") { EnterPinScreen(nav, vm) }
            }
        }
        // Navigation must run on the UI thread; settle then lets the pin screen compose.
        screen.activity.runOnUiThread { nav.navigate("pin") }
        screen.settle()
        listOf("1", "2", "3").forEach(screen::click)
        screen.click("Continue")
        // Three digits are refused with a toast and the screen stays put.
        assertEquals("invalid pin", ShadowToast.getTextOfLatestToast())
        screen.click("4")
        screen.click("Continue")
        // With four digits the screen pops back to "from".
        screen.await("back with the pin") { "from" in texts() }
        // The pin is written into the savedStateHandle of the entry below, which is current after
        // the pop.
        assertEquals("1234", nav.currentBackStackEntry?.savedStateHandle?.get<String>("pin"))
    }
}
