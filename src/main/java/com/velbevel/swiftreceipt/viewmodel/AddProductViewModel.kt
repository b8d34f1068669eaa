/*
 * Checks the fields of a product form and reports the result through two state flows: viewState
 * holds an error message per field, and actionState holds the add, update or delete request for
 * the screen to handle. addProduct and updateProduct both run validateAndNavigate first, which
 * always publishes fresh errors, and emit an action only when all three errors are null.
 * deleteProduct emits its action directly.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.lifecycle.ViewModel

import com.velbevel.swiftreceipt.model.ProductPurchased

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class AddProductViewModel @Inject constructor() : ViewModel(){
    /**
     * Starts with every error null, so the form shows no messages before the first check.
     */
    val viewState: MutableStateFlow<ViewState?> = MutableStateFlow(ViewState(null, null, null))
    /**
     * Stays null until the first action is emitted.
     */
    val actionState: MutableStateFlow<ActionState?> = MutableStateFlow(null)

    /**
     * Add the product provided
     * */
    fun addProduct(title: String?, quantity: String?, unit: String?) {
        // Null arguments become empty strings, so a missing field is reported as a validation
        // error rather than failing on null.
        val added = ProductPurchased(
            title ?: "",
            quantity ?: "",
            unit ?: ""
        )
        val response = this.validateAndNavigate(added)
        if (response.quantityError == null && response.titleError == null && response.unitError == null) {
            actionState.value = ActionState.OnAdd(added)
        }
    }

    fun updateProduct(productPurchased: ProductPurchased) {
        val response = this.validateAndNavigate(productPurchased)
        if (response.quantityError == null && response.titleError == null && response.unitError == null) {
            actionState.value = ActionState.OnUpdate(productPurchased)
        }
    }

    /**
     * Deletion skips validation entirely.
     */
    fun deleteProduct(productPurchased: ProductPurchased) {
        actionState.value = ActionState.OnDelete(productPurchased)
    }

    /**
     * Each call replaces the previous viewState, so errors the user has corrected disappear on the
     * next attempt. For example, a product with an empty quantity and its other fields filled
     * yields only quantityError.
     */
    private fun validateAndNavigate(productPurchased: ProductPurchased): ViewState {
        /**
         * Validate the fields and publish the resulting errors
         * **/
        val titleError = if (productPurchased.description.isEmpty()) "Please provide a title" else null
        val quantityError = if (productPurchased.quantity.isEmpty()) "Please provide a quantity" else null
        val unitError = if (productPurchased.unitPrice.isEmpty()) "Please provide a unit" else null
        val viewState = ViewState(titleError, quantityError, unitError)
        this.viewState.value = viewState
        return viewState
    }

    data class ViewState(val titleError: String?, val quantityError: String?, val unitError: String?)
    sealed interface ActionState {
        class OnAdd(val productPurchased: ProductPurchased) : ActionState
        object OnCancel : ActionState
        class OnUpdate(val productPurchased: ProductPurchased) : ActionState
        class OnDelete(val productPurchased: ProductPurchased) : ActionState
    }
}
