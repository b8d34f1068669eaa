/*
 * Wraps a selection callback as a function object that just runs it.
 */
package com.velbevel.swiftreceipt.v2.bank

internal class BankListItemAction(
    private val onSelectAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelectAction.invoke()
    }
}
