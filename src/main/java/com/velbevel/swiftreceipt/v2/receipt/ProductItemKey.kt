package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.v2.products.SelectProduct

class ProductItemKey(
    private val key: Function1<SelectProduct, Any>,
    private val items: List<SelectProduct>
) : Function1<Int, Any?> {
    /**
     * p1 outside items throws IndexOutOfBoundsException, so items must match the list's item
     * count.
     */
    override fun invoke(p1: Int): Any? {
        return key.invoke(items[p1])
    }
}
