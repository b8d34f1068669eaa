/*
 * Request body for creating a product; the Json annotations set its JSON keys, date travels as
 * createdDate, and image and localId default to null.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductRequest(
    @Json(name = "quantity") val quantity: Float?,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Float,
    @Json(name = "image") val image: String? = null,
    @Json(name = "createdDate") val date: String,
    @Json(name = "localId") val localId: String? = null
)
