/*
 * Callback asking that a purchased product be removed.
 */
package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.model.ProductPurchased

interface OnCancelClicked {
    fun onRemoveClicked(productPurchased: ProductPurchased)
}
