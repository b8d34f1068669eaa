/*
 * Turns each text change into a FormFieldChanged action tagged with a new FormField.OTP()
 * instance, passing the string through unchanged.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

class EnterOTPFormFieldChangeHandler(
    private val onAction: (EnterOTPAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onAction(EnterOTPAction.FormFieldChanged(it, EnterOTPViewModel.FormField.OTP()))
    }
}
