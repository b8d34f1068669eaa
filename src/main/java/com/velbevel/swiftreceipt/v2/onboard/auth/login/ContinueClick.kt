/*
 * Callable click handler that hides the soft keyboard and then sends a ContinueClicked action to
 * onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class ContinueClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (LoginAction) -> Unit,
    private val isLoginWithPhone: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Reads value at tap time, so the current phone-or-email mode is what gets sent.
        onAction(LoginAction.ContinueClicked(isLoginWithPhone = isLoginWithPhone.value))
    }
}
