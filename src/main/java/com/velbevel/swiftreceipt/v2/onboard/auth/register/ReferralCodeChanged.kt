/*
 * Turns each referral-code text edit into a FormFieldChanged action tagged ReferralCode and passes
 * it to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

internal class ReferralCodeChanged(
    private val onAction: (RegisterAction) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) = onAction(
        RegisterAction.FormFieldChanged(text, RegisterViewModel.FormField.ReferralCode())
    )
}
