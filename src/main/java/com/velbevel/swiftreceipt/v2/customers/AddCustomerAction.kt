/*
 * User actions the add-customer screen can emit; only a form edit carries data, the new text and
 * the field it changed.
 */
package com.velbevel.swiftreceipt.v2.customers

sealed class AddCustomerAction {
    object GoBack : AddCustomerAction()
    object SelectCountry : AddCustomerAction()
    object AddCustomerClicked : AddCustomerAction()
    data class FormFieldChanged(
        val s: String,
        val field: AddCustomerViewModel.FormField
    ) : AddCustomerAction()

    object SelectContact : AddCustomerAction()
}
