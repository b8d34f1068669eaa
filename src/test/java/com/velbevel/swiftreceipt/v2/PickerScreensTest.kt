/*
 * Drives the country and currency pickers through their Compose screens: a query is typed, the
 * visible texts show what the filter kept and dropped, and a row is clicked. The activity must
 * then finish with RESULT_OK and carry the chosen model as a Serializable extra, which the result
 * helper reads back. The currency test also checks that the choice is stored in the shared
 * preferences under the receipt flag only.
 */
package com.velbevel.swiftreceipt.v2

import android.app.Activity
import android.content.Intent
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.COUNTRY_SELECTED_EXTRA
import com.velbevel.swiftreceipt.CURRENCY_SELECTED_EXTRA
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SelectCountryActivity
import com.velbevel.swiftreceipt.SelectCurrencyActivity
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The country and currency pickers as the forms start them: a search narrows the list; the chosen item is the activity's result. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class PickerScreensTest {
    private val app = RuntimeEnvironment.getApplication() as SwiftReceiptApp

    /**
     * Polls until the picker finishes itself, so call it only after a click that ends the
     * activity. The extra is read with the String-keyed getSerializableExtra, which is deprecated
     * from API 33, hence the suppression.
     */
    private fun ComposeScreen.result(extra: String): Any? {
        await("the result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        return shadowOf(activity).resultIntent.getSerializableExtra(extra)
    }

    @Test
    fun countryPickerFiltersByNameAndReturnsTheChosenCountry() {
        val screen = ComposeScreen(Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get())
        screen.waitFor("Afghanistan")
        // The query is uppercase while the rows read "Niger" and "Nigeria", so the match ignores
        // case. Each row also shows its dialling code.
        screen.typeInto("Search for country", "NIGER")
        assertFalse(screen.texts().contains("Afghanistan"))
        assertTrue(screen.texts().containsAll(listOf("Niger", "Nigeria", "+234")))
        screen.click("Nigeria")
        val chosen = screen.result(COUNTRY_SELECTED_EXTRA) as Country
        assertEquals("NG" to "+234", chosen.isoCode to chosen.phoneCode)
    }

    @Test
    fun currencyPickerFiltersByNameAndReturnsAndSavesTheChosenCurrency() {
        val screen = ComposeScreen(Robolectric.buildActivity(SelectCurrencyActivity::class.java,
            Intent(app, SelectCurrencyActivity::class.java).putExtra("isReceipt", true)).setup().get())
        // The app's own additions come after the currencies the library knows.
        screen.typeInto("Search for currency", "Bitcoin")
        // Exactly one visible text contains "Bitcoin", so the app's own entry is listed once.
        assertEquals(listOf("Bitcoin"), screen.texts().filter { it.contains("Bitcoin") })
        // The search field is now found by the query it holds.
        screen.typeInto("Bitcoin", "naira")
        screen.click("Nigerian Naira")
        val naira = QuickReceiptCurrency("Nigerian Naira", "NGN", "\u20a6")
        assertEquals(naira, screen.result(CURRENCY_SELECTED_EXTRA))
        // Started with isReceipt true, the choice is saved for receipts, and the non-receipt slot
        // stays empty.
        assertEquals(naira, app.sharedPrefsRepository.fetchSelectedCurrency(true))
        assertEquals(null, app.sharedPrefsRepository.fetchSelectedCurrency(false))
    }
}
