/*
 * Joins each purchased product's description into one string with no separator.
 */
package com.velbevel.swiftreceipt.model

private fun List<ProductPurchased>.getProductNames(): String {
    var productNames = ""
    for (productPurchased in this){
        productNames += productPurchased.description
    }
    return productNames
}
