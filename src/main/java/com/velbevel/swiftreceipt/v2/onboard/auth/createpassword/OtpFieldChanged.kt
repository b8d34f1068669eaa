/*
 * Forwards each edited OTP string to onAction as FormFieldChanged with a new FormField.OTP
 * instance.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

class OtpFieldChanged(private val onAction: (CreateNewPasswordAction) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onAction(
            CreateNewPasswordAction.FormFieldChanged(
                it,
                CreatePasswordViewModel.FormField.OTP()
            )
        )
    }
}
