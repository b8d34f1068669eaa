/*
 * Reports each new text value as a FormFieldChanged action for the account description field,
 * passing the string unchanged.
 */
package com.velbevel.swiftreceipt.v2.bank

class AccountDescriptionChanged(
    private val onAction: (AddBankAccountAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onAction(
            AddBankAccountAction.FormFieldChanged(
                s = it,
                field = AddBankAccountViewModel.FormField.AccountDescription()
            )
        )
    }
}
