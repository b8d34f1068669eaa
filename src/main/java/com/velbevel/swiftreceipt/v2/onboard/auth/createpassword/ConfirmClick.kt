/*
 * Click handler that hides the keyboard, when a controller is given, before reporting
 * ConfirmClicked through onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.platform.SoftwareKeyboardController

class ConfirmClick(private val keyboardController: SoftwareKeyboardController?, private val onAction: (CreateNewPasswordAction) -> Unit): () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onAction(CreateNewPasswordAction.ConfirmClicked)
    }
}
