/*
 * Submit handler: hides the soft keyboard, then sends AddBankAccountClicked.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.ui.platform.SoftwareKeyboardController

class AddBankAccountSubmitClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (AddBankAccountAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A null controller is skipped, and the action is still sent.
        keyboardController?.hide()
        onAction(AddBankAccountAction.AddBankAccountClicked)
    }
}
