/*
 * Adapts a no-argument due-date-click callback to take a String, which it ignores.
 */
package com.velbevel.swiftreceipt.v2.receipt

class DueDateClick(
    private val onDueDateClicked: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onDueDateClicked.invoke()
    }
}
