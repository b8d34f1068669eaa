/*
 * Text-change handler that forwards each new phone string to onAction as a Phone FormFieldChanged
 * action.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

class PhoneFieldChanged(
    private val onAction: (LoginAction) -> Unit
): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(LoginAction.FormFieldChanged(s = it, field = LoginViewModel.FormField.Phone()))
    }
}
