/*
 * A no-argument callback that does nothing when invoked.
 */
package com.velbevel.swiftreceipt.v2.receipt

private object PreviewEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
