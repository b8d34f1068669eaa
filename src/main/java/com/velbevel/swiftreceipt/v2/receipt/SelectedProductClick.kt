/*
 * Binds one product to the click callback, so a call with no argument passes that product's id to
 * it.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.v2.products.SelectProduct

class SelectedProductClick(
    private val onSelectedProductClicked: Function1<String, Unit>,
    private val product: SelectProduct
): Function0<Unit> {
    override fun invoke() {
        onSelectedProductClicked.invoke(product.id)
    }
}
