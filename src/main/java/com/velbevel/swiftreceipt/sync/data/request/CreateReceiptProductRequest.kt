/*
 * Request body for a receipt line: item info, quantity and price, all required strings.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReceiptProductRequest(
    @Json(name = "itemInfo") val itemInfo: String,
    @Json(name = "itemQuantity") val itemQuantity: String,
    @Json(name = "itemPrice") val itemPrice: String
)
