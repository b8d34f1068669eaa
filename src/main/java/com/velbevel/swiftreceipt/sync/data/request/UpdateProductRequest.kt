/*
 * Holds the fields sent to update a product. Name and price are required; quantity, image and
 * localId may be null, and image and localId default to null.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProductRequest (
    @Json(name = "quantity")
    val quantity: Float?,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: Float,
    @Json(name = "image")
    val image: String? = null,
    @Json(name="localId")
    val localId: String? = null,
)
