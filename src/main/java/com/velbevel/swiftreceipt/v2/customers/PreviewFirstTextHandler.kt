/*
 * A file-private string callback that ignores the text it receives.
 */
package com.velbevel.swiftreceipt.v2.customers

private object PreviewFirstTextHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
