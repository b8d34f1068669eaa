/*
 * Click handler that sends ContactSupportClicked first and then hides the keyboard; the safe call
 * skips hiding when the controller is null.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.platform.SoftwareKeyboardController

class EnterOTPContactSupportClick(
    private val onAction: (EnterOTPAction) -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : Function0<Unit> {
    override fun invoke() {
        onAction(EnterOTPAction.ContactSupportClicked)
        keyboardController?.hide()
    }
}
