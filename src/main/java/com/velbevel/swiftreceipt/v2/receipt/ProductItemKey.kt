package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.v2.products.SelectProduct

class ProductItemKey(
    private val key: Function1<SelectProduct, Any>,
    private val items: List<SelectProduct>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException, so items must match the list's item
     * count.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
