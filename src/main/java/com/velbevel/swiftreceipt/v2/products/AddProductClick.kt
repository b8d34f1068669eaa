/*
 * Wraps the add-product callback in a function object; invoking it just runs that callback.
 */
package com.velbevel.swiftreceipt.v2.products

import kotlin.Unit

internal class AddProductClickHandler(
    private val onAddProductClicked: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onAddProductClicked.invoke()
    }
}
