/*
 * A file-private string callback that discards whatever text it is given.
 */
package com.velbevel.swiftreceipt.v2.customers

private object PreviewSecondTextHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
