/*
 * Callback reporting a changed purchased product with its list position.
 */
package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.model.ProductPurchased

interface OnProductUpdated {
    fun onProductUpdated(position: Int, productPurchased: ProductPurchased)
}
