/*
 * Models add-product screen events: a field edit carrying new text and its field, a submit click,
 * and going back.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.ui.unit.ExperimentalUnitApi

sealed class AddNewProductAction{
    @ExperimentalUnitApi
    data class FormFieldChanged(
        val s : String,
        val field : AddProductViewModel.FormField
    ) : AddNewProductAction()
    object AddProductClicked : AddNewProductAction()
    object GoBack : AddNewProductAction()
}
