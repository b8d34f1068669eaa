package com.velbevel.swiftreceipt.v2.products

import androidx.lifecycle.SavedStateHandle
import com.github.michaelbull.result.get
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.v2.customers.JobWiring
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel.ActionState
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel.FormField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17 through the product view models on the real repository, Room, the cart and the activity queue. */
@RunWith(RobolectricTestRunner::class)
class ProductsJobTest {
    private val w = JobWiring()

    @After
    fun tearDown() = w.close()

    private fun addVm(vararg args: Pair<String, Any>) =
        AddProductViewModel(w.products, SavedStateHandle(mapOf(*args)), w.cart)

    @Test
    fun addEditSelectAndDeleteAProduct() {
        // Added from the receipt form in select mode: saved, queued and put in the cart.
        val add = addVm("selectMode" to true, "fromForm" to true, "isReceipt" to true)
        val added = w.events(add.actionState)
        add.onFormFieldChanged("Rice", FormField.Name())
        add.onFormFieldChanged("1,500", FormField.Price())
        add.onFormFieldChanged("2", FormField.Quantity())
        add.onAddProductClicked()
        w.await { ActionState.NavToProductsScreen(true) in added }
        assertEquals(ActionState.ShowMessage("Product Added!"), added[0])
        val row = w.io { w.db().productsDao().getAll() }.single()
        assertEquals("Rice" to "1500.0", row.description to row.unitPrice)
        assertEquals(listOf(SelectProduct("Rice", row.id_v2, "2.0", "1500.0")), w.cart.getAll())

        // Edit from the list.
        val edit = addVm("ProductId" to row.id_v2)
        val edited = w.events(edit.actionState)
        w.await { edit.name.value.text == "Rice" }
        edit.onFormFieldChanged("1800", FormField.Price())
        edit.onAddProductClicked()
        w.await { ActionState.GoBack in edited }
        assertEquals(ActionState.ShowMessage("Product updated successfully"), edited[0])
        assertEquals("1800.0", w.io { w.db().productsDao().getAll() }.single().unitPrice)

        // Change the quantity of the cart entry; the list in selection mode shows the cart.
        val select = EditSelectProductViewModel(
            SavedStateHandle(mapOf("ProductId" to row.id_v2, "isSelectionMode" to true)), w.cart, w.products)
        w.await { select.selectedProduct.value != null }
        select.onProductSaved(3.0, 1500.0)
        w.await { w.io { w.db().productsDao().getAll() }.single().quantity == "3.0" }
        val list = ProductListViewModel(w.cart, w.db, w.api, w.productMapper, w.prefs)
        list.onSelectionMode(true)
        w.await { list.viewState.value.cartItems.isNotEmpty() }
        assertEquals(listOf(SelectProduct("Rice", row.id_v2, "3.0", "1500.0")), list.viewState.value.cartItems)
        list.onSelectedProductCancelled(row.id_v2)
        assertTrue(w.cart.getAll().isEmpty())

        // Delete from the confirmation sheet.
        val delete = DeleteProductViewModel(w.products, SavedStateHandle(mapOf("ProductId" to row.id_v2)))
        val deleted = w.events(delete.actionState)
        delete.onDeleteConfirmed()
        w.await { DeleteProductViewModel.ActionState.NavToHome in deleted }
        assertEquals(DeleteProductViewModel.ActionState.ShowMessage("Delete successful!"), deleted[0])
        assertTrue(w.io { w.db().productsDao().getAll() }.isEmpty())
        // The price edit and the quantity saved from the sheet each queue an edit.
        assertEquals(listOf(ActivityType.ADD_PRODUCT, ActivityType.EDIT_PRODUCT, ActivityType.EDIT_PRODUCT, ActivityType.DELETE_PRODUCT),
            w.activities().reversed().map { it.type })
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
