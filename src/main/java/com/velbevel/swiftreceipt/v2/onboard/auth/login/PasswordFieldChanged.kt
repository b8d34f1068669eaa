/*
 * Text-change handler that forwards each new password string to onAction as a FormFieldChanged
 * action tagged Password.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

class PasswordFieldChanged(
    private val onAction: (LoginAction) -> Unit
): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(LoginAction.FormFieldChanged(s = it, field = LoginViewModel.FormField.Password()))
    }
}
