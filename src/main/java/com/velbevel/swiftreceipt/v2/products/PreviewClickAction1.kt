/*
 * A click callback object whose invoke does nothing when called.
 */
package com.velbevel.swiftreceipt.v2.products

internal object PreviewClickAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
