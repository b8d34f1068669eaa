/*
 * A file-private no-argument callback whose invoke has an empty body.
 */
package com.velbevel.swiftreceipt.v2.customers

private object PreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
