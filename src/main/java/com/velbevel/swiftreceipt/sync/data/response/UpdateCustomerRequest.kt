/*
 * Request body carrying a customer's name and phone, both non-null, under the same JSON names.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerRequest(
    @Json(name = "customerName")
    val customerName: String,
    @Json(name = "customerPhone")
    val customerPhone: String
)
