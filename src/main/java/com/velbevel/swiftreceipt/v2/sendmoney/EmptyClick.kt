/*
 * A no-op click callback object, private to this file, for places where a handler is required but
 * nothing should happen.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

private object EmptyClick : () -> Unit {
    override fun invoke() {

    }
}
