/*
 * Converts a selected product from the picker into a ProductPurchased receipt line, copying name,
 * quantity, price and id.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.to2dp
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import java.math.BigDecimal
import javax.inject.Inject

class ProductsMapper @Inject constructor() {

    /**
     * The total is qty times the parsed price, passed through to2dp. A price string that does not
     * parse falls back to zeroBigDecimal, so qty 3 with price "abc" multiplies 3 by that value.
     */
    fun mapToProductPurchased(p: SelectProduct): ProductPurchased = ProductPurchased(
        description = p.name,
        quantity = p.qty.toString(),
        unitPrice = p.price,
        total = (((BigDecimal(p.qty)).multiply(p.price.toBigDecimalOrNull() ?: zeroBigDecimal)).to2dp()).toString(),
        id_v2 = p.id
    )

}
