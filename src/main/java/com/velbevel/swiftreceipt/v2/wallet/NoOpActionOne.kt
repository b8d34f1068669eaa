/*
 * A shared no-argument callback that has no effect when invoked.
 */
package com.velbevel.swiftreceipt.v2.wallet

object NoOpActionOne : () -> Unit {
    override fun invoke() {
        performAction()
    }

    fun performAction() {}
}
