/*
 * Turns a click into a call that sends NavToAccountDetails to the given onEvent handler.
 */
package com.velbevel.swiftreceipt.v2.wallet

class AccountDetailsClick(
    private val onEvent: (EventActions) -> Unit
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    fun performAction() {
        onEvent(EventActions.NavToAccountDetails)
    }
}
