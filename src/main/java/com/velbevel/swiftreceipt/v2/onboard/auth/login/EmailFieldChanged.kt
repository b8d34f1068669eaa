/*
 * Text-change handler that forwards each new email string to onAction as a FormFieldChanged
 * action.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

class EmailFieldChanged(
    private val onAction: (LoginAction) -> Unit
): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(LoginAction.FormFieldChanged(s = it, field = LoginViewModel.FormField.Email()))
    }
}
