/*
 * A text callback object that discards whatever string it receives.
 */
package com.velbevel.swiftreceipt.v2.products

internal object PreviewTextAction3 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
