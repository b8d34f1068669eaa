/*
 * Adapts the no-argument receipt-number click callback to take a String, which it ignores.
 */
package com.velbevel.swiftreceipt.v2.receipt

class ReceiptNumberClick(
    private val onReceiptNumberClicked: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onReceiptNumberClicked.invoke()
    }
}
