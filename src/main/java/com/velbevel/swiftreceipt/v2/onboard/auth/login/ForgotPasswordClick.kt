/*
 * Click handler that only sends ForgotPasswordClicked to onAction and leaves the keyboard as it
 * is.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

class ForgotPasswordClick(
    private val onAction: (LoginAction) -> Unit
): () -> Unit {
    override fun invoke() {
        onAction(LoginAction.ForgotPasswordClicked)
    }
}
