/*
 * No-argument click handler that does nothing when it is invoked.
 */
package com.velbevel.swiftreceipt.v2.more

internal object NoOpClick : () -> Unit {
    override fun invoke() {

    }
}
