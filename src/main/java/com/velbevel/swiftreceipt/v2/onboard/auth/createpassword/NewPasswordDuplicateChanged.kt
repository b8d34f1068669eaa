/*
 * Text-change handler that wraps each new string in FormFieldChanged, tagged with a fresh
 * NewPasswordDuplicate field, and forwards it to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

class NewPasswordDuplicateChanged(private val onAction: (CreateNewPasswordAction) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(
            CreateNewPasswordAction.FormFieldChanged(
                it,
                CreatePasswordViewModel.FormField.NewPasswordDuplicate()
            )
        )
    }
}
