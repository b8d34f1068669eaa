package com.velbevel.swiftreceipt.screens

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextFieldEntryTest {

    private val prefs = SharedPrefsRepository(RuntimeEnvironment.getApplication(), Gson())

    // The route "textEntry/{field}/{isReceipt}" hands both arguments over as strings.
    private fun viewModel(field: String, isReceipt: Boolean) = TextFieldEntryViewModel_Factory.newInstance(
        SavedStateHandle(mapOf("field" to field, "isReceipt" to isReceipt.toString())), prefs
    )

    @Test
    fun taxRateSheetShowsTheSavedRateAndSavesTheNewOne() {
        prefs.saveFieldData("taxRate", "5", true)
        val viewModel = viewModel("taxRate", true)
        val screen = ComposeScreen { TextFieldEntryScreen(viewModel, NavHostController(RuntimeEnvironment.getApplication())) }
        assertTrue(screen.texts().containsAll(listOf("Tax rate in %", "Save")))

        screen.typeInto("5", "7.5")
        screen.click("Save")
        assertEquals("7.5", prefs.fetchFieldData("taxRate", true))
        assertEquals(null, prefs.fetchFieldData("taxRate", false))
    }

    @Test
    fun fieldsAndWhatTheSheetAccepts() {
        val taxRate = viewModel("taxRate", false)
        assertEquals("Tax rate in %", taxRate.title.value)
        // Tax and discount get a number keyboard, the receipt number a text one.
        assertTrue(taxRate.isFieldNumberOnly.value)
        assertTrue(viewModel("discount", false).isFieldNumberOnly.value)
        val receiptNo = viewModel("receiptNo", false)
        assertEquals("Receipt Number", receiptNo.label.value)
        assertFalse(receiptNo.isFieldNumberOnly.value)

        // The view model checks nothing itself: an empty or non-numeric rate is stored as typed, and
        // the receipt form counts a rate it cannot parse as zero when it reads it back.
        taxRate.onSaveClicked("")
        assertEquals("", prefs.fetchFieldData("taxRate", false))
        taxRate.onSaveClicked("abc")
        assertEquals("abc", viewModel("taxRate", false).text.value)
    }
}
