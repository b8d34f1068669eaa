/*
 * Turns each business-name text edit into a FormFieldChanged action tagged BusinessName and passes
 * it to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

internal class BusinessNameChanged(
    private val onAction: (RegisterAction) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) = onAction(
        RegisterAction.FormFieldChanged(text, RegisterViewModel.FormField.BusinessName())
    )
}
