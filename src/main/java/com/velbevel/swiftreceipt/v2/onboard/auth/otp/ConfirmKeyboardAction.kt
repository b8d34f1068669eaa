/*
 * Builds a confirm handler that hides the soft keyboard, when a controller exists, and then sends
 * ConfirmClicked to the callback.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.platform.SoftwareKeyboardController

fun ConfirmKeyboardAction(
    keyboardController: SoftwareKeyboardController?,
    onAction: (EnterOTPAction) -> Unit,
): () -> Unit {
    return {
        keyboardController?.hide()
        onAction.invoke(EnterOTPAction.ConfirmClicked)
    }
}
