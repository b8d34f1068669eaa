/*
 * Closed set of user actions for adding a bank account; only field edits carry data.
 */
package com.velbevel.swiftreceipt.v2.bank

sealed class AddBankAccountAction {
    object GoBack : AddBankAccountAction()
    object SelectBank : AddBankAccountAction()
    /**
     * Pairs the new text s with the form field it updates.
     */
    data class FormFieldChanged(val s: String, val field: AddBankAccountViewModel.FormField) : AddBankAccountAction()
    object AddBankAccountClicked : AddBankAccountAction()
}
