/*
 * Forwards each edited password string to onAction as FormFieldChanged paired with a new
 * FormField.Password instance.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

class PasswordFieldChanged(private val onAction: (CreateNewPasswordAction) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(
            CreateNewPasswordAction.FormFieldChanged(
                it,
                CreatePasswordViewModel.FormField.Password()
            )
        )
    }
}
