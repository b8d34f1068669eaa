/*
 * Click handler that sends SelectCountry to onAction without touching the keyboard.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

class SelectCountryClick(
    private val onAction: (LoginAction) -> Unit
): () -> Unit {
    override fun invoke() {
        onAction(LoginAction.SelectCountry)
    }
}
