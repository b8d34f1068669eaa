/*
 * Wraps the shipping-details callback in a class whose invoke just calls it.
 */
package com.velbevel.swiftreceipt.v2.receipt

class ShippingDetailsClick(
    private val onShippingDetailsClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onShippingDetailsClicked.invoke()
    }
}
