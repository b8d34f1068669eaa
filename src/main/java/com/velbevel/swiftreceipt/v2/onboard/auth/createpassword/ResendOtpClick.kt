/*
 * Click handler that hides the keyboard if a controller exists, then sends ResendOTPClicked, so
 * the hide always happens before the action is dispatched.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.platform.SoftwareKeyboardController

class ResendOtpClick(private val keyboardController: SoftwareKeyboardController?, private val onAction: (CreateNewPasswordAction) -> Unit): () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onAction(CreateNewPasswordAction.ResendOTPClicked)
    }
}
