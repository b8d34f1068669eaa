/*
 * Click handler that hides the soft keyboard, when a controller is present, before sending
 * CreateAccountClicked to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.compose.ui.platform.SoftwareKeyboardController

class CreateAccountClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (LoginAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onAction(LoginAction.CreateAccountClicked)
    }
}
