/*
 * Adapts a supplied callback into a function object that calls it on every invoke.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

class BankAccountClickAction(
    private val onBankAccountClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBankAccountClicked()
    }
}
