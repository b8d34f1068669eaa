/*
 * Another shared no-argument callback that also has no effect when invoked.
 */
package com.velbevel.swiftreceipt.v2.wallet

object NoOpActionTwo : () -> Unit {
    override fun invoke() {
        performAction()
    }

    fun performAction() {}
}
