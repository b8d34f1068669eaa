/*
 * Sheet kinds: delete, carrying its target product, or add, carrying nothing.
 */
package com.velbevel.swiftreceipt.v2.products

import com.velbevel.swiftreceipt.model.ProductPurchased

sealed interface BottomSheet {
    data class Delete(val product : ProductPurchased) : BottomSheet
    object Add : BottomSheet
}
