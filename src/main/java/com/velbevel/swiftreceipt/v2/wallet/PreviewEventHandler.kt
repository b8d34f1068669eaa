/*
 * An event handler that accepts every EventActions value and ignores it.
 */
package com.velbevel.swiftreceipt.v2.wallet

object PreviewEventHandler : (EventActions) -> Unit {
    override fun invoke(event: EventActions) {}
}
