/*
 * Turns each new text value into a FormFieldChanged action tagged with the account number field,
 * passing the string as typed.
 */
package com.velbevel.swiftreceipt.v2.bank

class AccountNumberChanged(
    private val onAction: (AddBankAccountAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
            onAction(
                AddBankAccountAction.FormFieldChanged(
                    s = it,
                    field = AddBankAccountViewModel.FormField.AccountNumber()
                )
            )
        }
}
