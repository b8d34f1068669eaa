package com.velbevel.swiftreceipt.v2.customers

import androidx.lifecycle.SavedStateHandle
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.IdGenerator
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.ActionState.GoBack
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.ActionState.ShowMessage
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import com.github.michaelbull.result.get
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16 through the customer view models on the real repositories, Room and the activity queue. */
@RunWith(RobolectricTestRunner::class)
class CustomersJobTest {
    private val w = JobWiring()

    @After
    fun tearDown() = w.close()

    private fun addVm(vararg args: Pair<String, Any>) = AddCustomerViewModel(
        SavedStateHandle(mapOf(*args)), w.customers, EmailValidator(), PhoneNumberValidator(),
        IdGenerator(), w.app, CountriesStore.fetchCountries(w.app)
    )

    @Test
    fun addEditDeleteAndPickACustomer() {
        // Add by hand from the receipt form: saved, queued, selected for the form.
        val add = addVm("isFromForm" to true, "isReceipt" to true)
        val added = w.events(add.actionState)
        add.onFormFieldChanged("Ada Obi", FormField.Name())
        add.onFormFieldChanged("0801 234 5678", FormField.Phone())
        add.onFormFieldChanged("ada@example.com", FormField.Email())
        add.onAddCustomerClicked()
        w.await { GoBack in added }
        assertEquals(ShowMessage("Customer added successfully"), added[0])
        val row = w.io { w.db().customerDao().getAll() }.single()
        assertEquals("+2348012345678" to "ada@example.com", row.phoneNo to row.email)
        assertEquals(row.id_v2, w.prefs.fetchSelectedCustomer(true))
        val id = row.id_v2

        // Details screen: edit and delete lead to the edit form and the delete sheet.
        val details = CustomerDetailsViewModel(SavedStateHandle(mapOf("CustomerId" to id)), w.customers)
        val detailEvents = w.events(details.actionState)
        w.await { details.customerDetails.value.name == "Ada Obi" }
        details.onEditClicked(); details.onDeleteClicked()
        w.await { detailEvents.size == 2 }
        assertEquals(listOf(CustomerDetailsViewModel.ActionState.NavigateToEditCustomer(id),
            CustomerDetailsViewModel.ActionState.ShowDeleteConfirmation(id)), detailEvents)

        // Edit: the form loads the customer, splitting the number into country and local part.
        val edit = addVm("CustomerId" to id)
        val edited = w.events(edit.actionState)
        w.await { edit.name.value.text == "Ada Obi" }
        assertEquals("8012345678" to "Edit Customer", edit.phone.value.text to edit.title.value)
        edit.onFormFieldChanged("Ada Okafor", FormField.Name())
        edit.onAddCustomerClicked()
        w.await { GoBack in edited }
        assertEquals(ShowMessage("Customer updated successfully"), edited[0])
        assertEquals("Ada Okafor", w.io { w.db().customerDao().getAll() }.single().name)

        // Picking from the list in selection mode stores the choice the form reads back.
        val list = CustomerListViewModel(w.customers, SavedStateHandle(mapOf("isSelection" to true, "isReceipt" to "false")),
            w.db, w.api, w.customerMapper, w.prefs)
        val picked = w.events(list.actionState)
        list.onCustomerClicked(id)
        w.await { picked.isNotEmpty() }
        assertEquals("Ada Okafor", w.io { w.customers.getSelectedCustomer(false) }?.name)
        assertEquals("Select customer", list.title.value)

        // Delete from the confirmation sheet.
        val delete = DeleteCustomerViewModel(w.customers, SavedStateHandle(mapOf("CustomerId" to id)))
        val deleted = w.events(delete.actionState)
        delete.onDeleteConfirmed()
        w.await { DeleteCustomerViewModel.ActionState.NavToHome in deleted }
        assertEquals(DeleteCustomerViewModel.ActionState.ShowMessage("Delete successful!"), deleted[0])
        assertTrue(w.io { w.db().customerDao().getAll() }.isEmpty())
        assertEquals(listOf(ActivityType.ADD_CUSTOMER, ActivityType.EDIT_CUSTOMER, ActivityType.DELETE_CUSTOMER),
            w.activities().reversed().map { it.type })
        assertTrue(w.activities().all { it.activityId == row.id_v2 })
    }

    @Test
    fun formRejectsBadFieldsAndSearchMatchesNames() {
        val add = addVm()
        add.onFormFieldChanged("ada@", FormField.Email())
        add.onFormFieldChanged("12", FormField.Phone())
        add.onAddCustomerClicked()
        assertEquals("Enter a valid name", add.name.value.error)
        assertEquals("Enter a valid email address", add.email.value.error)
        assertEquals("Enter a valid phone number", add.phone.value.error)
        // An empty email and phone pass; only the name is required.
        add.onFormFieldChanged("", FormField.Email())
        add.onFormFieldChanged("", FormField.Phone())
        add.onFormFieldChanged("Bola", FormField.Name())
        add.onAddCustomerClicked()
        assertNull(add.email.value.error)
        w.await { w.io { w.db().customerDao().getAll() }.size == 1 }
        w.io { w.customers.saveCustomer(com.velbevel.swiftreceipt.model.Customer(name = "Chidi")) }
        assertEquals(listOf("Bola"), w.io { w.customers.findCustomer("%bo%").get()!! }.map { it.name })
    }
}
