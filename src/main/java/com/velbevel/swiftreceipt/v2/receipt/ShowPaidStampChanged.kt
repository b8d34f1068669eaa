/*
 * Wraps the paid-stamp toggle callback and passes each checked state to it unchanged.
 */
package com.velbevel.swiftreceipt.v2.receipt

class ShowPaidStampChanged(
    private val onShowPaidStampChanged: Function1<Boolean, Unit>
): Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onShowPaidStampChanged.invoke(checked)
    }
}
