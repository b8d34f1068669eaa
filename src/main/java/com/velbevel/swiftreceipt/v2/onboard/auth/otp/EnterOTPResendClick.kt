/*
 * Click handler that hides the keyboard if a controller exists and then sends ResendOTPClicked to
 * onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.platform.SoftwareKeyboardController

class EnterOTPResendClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (EnterOTPAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        keyboardController?.hide()
        onAction(EnterOTPAction.ResendOTPClicked)
    }
}
