/*
 * User actions from the customer details screen: going back, deleting, editing.
 */
package com.velbevel.swiftreceipt.v2.customers

sealed class CustomerDetailsAction {
    object GoBack : CustomerDetailsAction()
    object OnDeleteClicked : CustomerDetailsAction()

    object OnEditClicked : CustomerDetailsAction()
}
