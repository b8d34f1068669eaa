/*
 * Wraps the footer toggle callback and passes each checked state to it unchanged.
 */
package com.velbevel.swiftreceipt.v2.receipt

class ShowFooterChanged(
    private val onShowFooterChanged: Function1<Boolean, Unit>
): Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onShowFooterChanged.invoke(checked)
    }
}
