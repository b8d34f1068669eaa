/*
 * Holds one selected product as four strings, mapped by Moshi to the JSON keys name, id, qty and
 * price.
 */
package com.velbevel.swiftreceipt.v2.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectProduct(
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "qty")
    val qty: String,
    @Json(name = "price")
    val price: String,
)
