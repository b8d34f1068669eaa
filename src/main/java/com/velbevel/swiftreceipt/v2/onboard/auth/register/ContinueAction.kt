/*
 * Click handler that hides the on-screen keyboard, then sends ContinueClicked to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ContinueAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (RegisterAction) -> Unit
) : () -> Unit {

    override fun invoke() {
        // With a null controller the hide is skipped, but the action is still sent.
        keyboardController?.hide()
        onAction(RegisterAction.ContinueClicked)
    }
}
