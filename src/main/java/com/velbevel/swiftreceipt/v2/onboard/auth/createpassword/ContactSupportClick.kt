/*
 * Click handler that reports ContactSupportClicked first and hides the keyboard afterwards; its
 * constructor takes onAction before the keyboard controller.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.platform.SoftwareKeyboardController

class ContactSupportClick(private val onAction: (CreateNewPasswordAction) -> Unit, private val keyboardController: SoftwareKeyboardController?): () -> Unit {
    override fun invoke() {
        onAction(CreateNewPasswordAction.ContactSupportClicked)
        keyboardController?.hide()
    }
}
