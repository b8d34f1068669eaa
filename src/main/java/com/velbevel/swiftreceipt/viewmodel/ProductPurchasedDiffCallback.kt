/*
 * Tells DiffUtil how two snapshots of ProductPurchased lists differ, so list changes can be
 * dispatched row by row. Both the identity check and the content check look at description,
 * quantity and unitPrice. The identity check compares references, while the content check compares
 * values.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.recyclerview.widget.DiffUtil

import com.velbevel.swiftreceipt.model.ProductPurchased

class ProductPurchasedDiffCallback constructor(
    private val mOldProductPurchasedList: MutableList<ProductPurchased>, private val mNewProductPurchasedList: MutableList<ProductPurchased>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldProductPurchasedList.size
    }

    override fun getNewListSize(): Int {
        return mNewProductPurchasedList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses === on each string, so two rows count as the same item only when all three fields
        // are the same String instances.
        return mOldProductPurchasedList[oldItemPosition].description === mNewProductPurchasedList[newItemPosition].description
                && mOldProductPurchasedList[oldItemPosition].quantity === mNewProductPurchasedList[newItemPosition].quantity
                && mOldProductPurchasedList[oldItemPosition].unitPrice === mNewProductPurchasedList[newItemPosition].unitPrice
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldProductPurchased: ProductPurchased = mOldProductPurchasedList[oldItemPosition]
        val newProductPurchased: ProductPurchased = mNewProductPurchasedList[newItemPosition]

        // DiffUtil consults this only for pairs already judged to be the same item, and it
        // compares the text by value.
        return oldProductPurchased.description == newProductPurchased.description &&
                oldProductPurchased.unitPrice == newProductPurchased.unitPrice &&
                oldProductPurchased.quantity == newProductPurchased.quantity
    }

    /**
     * Returns the base class default, so no partial-change payload is supplied.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
