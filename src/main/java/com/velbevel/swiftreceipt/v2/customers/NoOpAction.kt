/*
 * A file-private no-argument callback that does nothing when invoked.
 */
package com.velbevel.swiftreceipt.v2.customers

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
