/*
 * Forwards a product row's remove action to the activity's view model, which owns the product
 * list.
 */
package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.model.ProductPurchased

class GenerateReceiptRemoveListener (val activity: GenerateReceiptActivity) : OnCancelClicked {
    override fun onRemoveClicked(productPurchased: ProductPurchased) {
        activity.vm.removedItem(productPurchased)
    }
}
