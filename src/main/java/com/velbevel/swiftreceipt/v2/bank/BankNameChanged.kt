/*
 * Reports each new text value as a FormFieldChanged action for the bank name field, unchanged.
 */
package com.velbevel.swiftreceipt.v2.bank

class BankNameChanged(
    private val onAction: (AddBankAccountAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onAction(
            AddBankAccountAction.FormFieldChanged(
                s = it,
                field = AddBankAccountViewModel.FormField.BankName()
            )
        )
    }
}
