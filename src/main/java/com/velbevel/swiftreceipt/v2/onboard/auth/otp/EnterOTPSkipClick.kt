/*
 * Click handler that hides the keyboard when a controller is present and then sends Skip to
 * onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.platform.SoftwareKeyboardController

class EnterOTPSkipClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (EnterOTPAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        keyboardController?.hide()
        onAction(EnterOTPAction.Skip)
    }
}
