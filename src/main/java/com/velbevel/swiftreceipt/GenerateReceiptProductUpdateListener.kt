/*
 * Passes an edited product row's position and new value from the list adapter to the activity's
 * view model.
 */
package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.model.ProductPurchased

class GenerateReceiptProductUpdateListener(val activity: GenerateReceiptActivity) : OnProductUpdated {
    override fun onProductUpdated(position: Int, productPurchased: ProductPurchased) {
        activity.vm.updateProductPurchased(position, productPurchased)
    }
}
