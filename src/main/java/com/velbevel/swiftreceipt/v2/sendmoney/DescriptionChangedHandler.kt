/*
 * Turns each description text edit into an OnFormFieldChanged action tagged with a new Description
 * field, sent to onAction.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

internal class DescriptionChangedHandler(private val onAction: (EventActions) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onAction(
            EventActions.OnFormFieldChanged(
                value = it,
                form = SendMoneyViewModel.FormField.Description()
            )
        )
    }

}
