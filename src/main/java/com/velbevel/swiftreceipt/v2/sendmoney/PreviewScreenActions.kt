/*
 * An action sink, private to this file, that discards every EventActions value it receives.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

private object PreviewScreenActions: (EventActions) -> Unit {
    override fun invoke(it: EventActions) {

    }
}
