package com.velbevel.swiftreceipt.v2.products

import androidx.lifecycle.SavedStateHandle
import com.github.michaelbull.result.get
import com.velbevel.swiftreceipt.v2.customers.JobWiring
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel.ActionState
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel.FormField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17's branches and rules the app-level test (CustomerProductTabsTest) does not take, on the real repository, Room and the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductsJobTest {
    private val w = JobWiring()

    @After
    fun tearDown() = w.close()

    private fun addVm(vararg args: Pair<String, Any>) =
        AddProductViewModel(w.products, SavedStateHandle(mapOf(*args)), w.cart)

    @Test
    fun addedFromTheFormInSelectModeTheProductGoesIntoTheCartAndCanBeTakenOut() {
        // Added from the receipt form (no products yet): saved, put in the cart, then the selection list.
        val add = addVm("selectMode" to true, "fromForm" to true, "isReceipt" to true)
        val added = w.events(add.actionState)
        add.onFormFieldChanged("Rice", FormField.Name())
        add.onFormFieldChanged("1,500", FormField.Price())
        add.onFormFieldChanged("2", FormField.Quantity())
        add.onAddProductClicked()
        w.await { ActionState.NavToProductsScreen(true) in added }
        assertEquals(ActionState.ShowMessage("Product Added!"), added[0])
        val row = w.io { w.db().productsDao().getAll() }.single()
        assertEquals(listOf(SelectProduct("Rice", row.id_v2, "2.0", "1500.0")), w.cart.getAll())

        // The selected strip's cancel takes it out of the cart.
        val list = ProductListViewModel(w.cart, w.db, w.api, w.productMapper, w.prefs)
        list.onSelectionMode(true)
        list.onSelectedProductCancelled(row.id_v2)
        assertTrue(w.cart.getAll().isEmpty())
    }

    @Test
    fun formRejectsBadFieldsAndSearchMatchesNames() {
        val add = addVm("selectMode" to true)
        add.onFormFieldChanged("  ", FormField.Name())
        add.onFormFieldChanged("abc", FormField.Price())
        add.onFormFieldChanged("0", FormField.Quantity())
        add.onAddProductClicked()
        assertEquals("Enter a valid product name", add.name.value.error)
        assertEquals("Enter a valid amount", add.price.value.error)
        assertEquals("Enter a valid quantity", add.quantity.value.error)
        // Outside select mode the quantity is not asked for; a zero price is accepted.
        val plain = addVm()
        plain.onFormFieldChanged("Beans", FormField.Name())
        plain.onFormFieldChanged("0", FormField.Price())
        plain.onAddProductClicked()
        w.await { w.io { w.db().productsDao().getAll() }.size == 1 }
        w.io { w.products.addProduct(com.velbevel.swiftreceipt.model.ProductPurchased(description = "Rice", unitPrice = "5")) }
        assertEquals(listOf("Beans"), w.io { w.products.findProducts("%bea%").get()!! }.map { it.description })
    }
}
