/*
 * Exercises AddCustomerViewModel against the repositories that JobWiring builds. The tests feed it
 * form changes and clicks, then check the emitted action states, the Room rows and the saved
 * preferences. JobWiring's await pumps the main looper until the database or the view model state
 * catches up. Its events list records the action flow from the moment of subscription. Each test
 * gets its own JobWiring, and close in tearDown resets WorkManager.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.lifecycle.SavedStateHandle
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.IdGenerator
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.ActionState.GoBack
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.ActionState.ShowMessage
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import com.github.michaelbull.result.get
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16's branches and rules the app-level test (CustomerProductTabsTest) does not take, on the real repositories and Room. */
@RunWith(RobolectricTestRunner::class)
class CustomersJobTest {
    private val w = JobWiring()

    @After
    fun tearDown() = w.close()

    /**
     * The pairs become the SavedStateHandle, which is how the view model receives flags such as
     * isFromForm, isReceipt and CustomerId.
     */
    private fun addVm(vararg args: Pair<String, Any>) = AddCustomerViewModel(
        SavedStateHandle(mapOf(*args)), w.customers, EmailValidator(), PhoneNumberValidator(),
        IdGenerator(), w.app, CountriesStore.fetchCountries(w.app)
    )

    @Test
    fun addedFromTheFormTheCustomerIsSelectedAndTheEditFormSplitsItsNumber() {
        // Added by hand from the receipt form (no customers yet): saved and selected for the form.
        val add = addVm("isFromForm" to true, "isReceipt" to true)
        // Subscribed before any click, so the first emission is not missed.
        val added = w.events(add.actionState)
        add.onFormFieldChanged("Ada Obi", FormField.Name())
        add.onFormFieldChanged("0801 234 5678", FormField.Phone())
        add.onAddCustomerClicked()
        w.await { GoBack in added }
        // The success message is emitted before GoBack, so it sits first in the list.
        assertEquals(ShowMessage("Customer added successfully"), added[0])
        val row = w.io { w.db().customerDao().getAll() }.single()
        // Traced: "0801 234 5678" loses its spaces and its leading 0, and +234 is put in front,
        // giving "+2348012345678".
        assertEquals("+2348012345678", row.phoneNo)
        // Because the form was opened from the receipt form, the new customer becomes the
        // receipt's selected customer.
        assertEquals(row.id_v2, w.prefs.fetchSelectedCustomer(true))

        // The edit form splits the stored number into country and local part.
        val edit = addVm("CustomerId" to row.id_v2)
        // The edit form loads the customer asynchronously, so the test waits for the name before
        // reading the other fields.
        w.await { edit.name.value.text == "Ada Obi" }
        // The local part is shown without the +234 prefix and without a leading 0.
        assertEquals("8012345678" to "Edit Customer", edit.phone.value.text to edit.title.value)
    }

    @Test
    fun formRejectsBadFieldsAndSearchMatchesNames() {
        val add = addVm()
        // A two-digit phone number and an empty name both fail on the same click.
        add.onFormFieldChanged("12", FormField.Phone())
        add.onAddCustomerClicked()
        assertEquals("Enter a valid name", add.name.value.error)
        assertEquals("Enter a valid phone number", add.phone.value.error)
        // Once the phone field is emptied it no longer blocks saving; only the name is needed.
        add.onFormFieldChanged("", FormField.Phone())
        add.onFormFieldChanged("Bola", FormField.Name())
        add.onAddCustomerClicked()
        w.await { w.io { w.db().customerDao().getAll() }.size == 1 }
        w.io { w.customers.saveCustomer(com.velbevel.swiftreceipt.model.Customer(name = "Chidi")) }
        // The % signs make this a substring pattern. "Bola" matches lowercase "bo" while "Chidi"
        // does not.
        assertEquals(listOf("Bola"), w.io { w.customers.findCustomer("%bo%").get()!! }.map { it.name })
    }
}
