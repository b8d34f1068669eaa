/*
 * Product record that Moshi reads through an adapter generated from the annotations. When their
 * keys are absent, localId becomes null and isSynced becomes false, and quantity may be null.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "_id") val id: String,
    @Json(name = "price") val price: Float,
    @Json(name = "quantity") val quantity: Float?,
    @Json(name = "name") val name: String,
    @Json(name = "localId") val localId: String? = null,
    @Json(name = "isSynced") val isSynced: Boolean = false,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String,
)
