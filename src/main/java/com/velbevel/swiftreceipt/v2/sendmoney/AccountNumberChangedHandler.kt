/*
 * Turns each account-number text edit into an OnFormFieldChanged action tagged with a new
 * AccountNumber field and passes it to onAction.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

internal class AccountNumberChangedHandler(private val onAction: (EventActions) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onAction(
            EventActions.OnFormFieldChanged(
                value = it,
                form = SendMoneyViewModel.FormField.AccountNumber()
            )
        )
    }

}
