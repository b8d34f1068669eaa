/*
 * Holds a server reply parsed by Moshi: its "message" text and its "data" Product.
 */
package com.velbevel.swiftreceipt.sync

import com.velbevel.swiftreceipt.sync.data.response.Product
import com.squareup.moshi.Json

data class CreateProductResponse(
    @Json(name = "message")
    val message: String,
    @Json( name = "data")
    val data: Product,
)
