/*
 * Shared singleton callback that does nothing, usable wherever a no-argument action is required.
 */
package com.velbevel.swiftreceipt.v2.receipt

object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
