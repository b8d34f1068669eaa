/*
 * Wraps the customer-selection callback in a class whose invoke just calls it.
 */
package com.velbevel.swiftreceipt.v2.receipt

class SelectCustomerClick(
    private val onSelectCustomerClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onSelectCustomerClicked.invoke()
    }
}
