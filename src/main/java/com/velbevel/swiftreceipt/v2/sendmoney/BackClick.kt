/*
 * Click callback, private to this file, that sends a GoBack action to onAction.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

private class BackClick(private val onAction: (EventActions) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(EventActions.GoBack)
    }

}
