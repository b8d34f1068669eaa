package com.velbevel.swiftreceipt.v2

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.compose_activity_nav.ActivityNavigator
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.google.gson.Gson
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryScreen
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyScreen
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalUnitApi::class)
@RunWith(RobolectricTestRunner::class)
class PickerScreensTest {

    private var closed = 0
    private val interOp = ComposeActivityNavigationInterOp(activityNavigator = object : ActivityNavigator {
        override fun onBackPressed() { closed++ }
    })

    @Test
    fun countryPickerFiltersByNameAndReturnsTheChosenCountry() {
        // The view model gets the country list the way AppModule provides it.
        val viewModel = SelectCountryViewModel(CountriesStore.fetchCountries(RuntimeEnvironment.getApplication()))
        val chosen = mutableListOf<Country>()
        val screen = ComposeScreen { SelectCountryScreen(viewModel, interOp) { chosen += it } }
        assertTrue(screen.texts().contains("Afghanistan"))

        screen.typeInto("Search for country", "NIGER")
        assertEquals(listOf("Niger", "Nigeria"), viewModel.filteredCountries.value.map { it.name })
        assertFalse(screen.texts().contains("Afghanistan"))
        assertTrue(screen.texts().containsAll(listOf("Niger", "Nigeria", "+234")))

        screen.click("Nigeria")
        assertEquals(listOf("NG" to "+234"), chosen.map { it.isoCode to it.phoneCode })
        assertEquals(1, closed)
    }

    @Test
    fun currencyPickerFiltersByNameAndSavesTheChosenCurrency() {
        val prefs = SharedPrefsRepository(RuntimeEnvironment.getApplication(), Gson())
        val viewModel = SelectCurrencyViewModel_Factory.newInstance(prefs)
        val chosen = mutableListOf<QuickReceiptCurrency>()
        // As SelectCurrencyActivity does: the view model saves the choice, the activity returns it.
        val screen = ComposeScreen {
            SelectCurrencyScreen(viewModel, interOp) {
                viewModel.onCurrencySelected(it, true)
                chosen += it
            }
        }

        // The app's own additions come after the currencies the library knows.
        screen.typeInto("Search for currency", "Bitcoin")
        assertEquals(listOf("Bitcoin"), screen.texts().filter { it.contains("Bitcoin") })
        screen.typeInto("Bitcoin", "naira")
        assertEquals(listOf("NGN"), viewModel.filteredCurrencies.value.map { it.code })

        screen.click("Nigerian Naira")
        val naira = QuickReceiptCurrency("Nigerian Naira", "NGN", "\u20a6")
        assertEquals(listOf(naira), chosen)
        assertEquals(naira, prefs.fetchSelectedCurrency(true))
        assertEquals(null, prefs.fetchSelectedCurrency(false))
        assertEquals(1, closed)
    }
}
