/*
 * Adapts a no-argument date-click callback to take a String, which it ignores.
 */
package com.velbevel.swiftreceipt.v2.receipt

class DateClick(
    private val onDateClicked: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onDateClicked.invoke()
    }
}
