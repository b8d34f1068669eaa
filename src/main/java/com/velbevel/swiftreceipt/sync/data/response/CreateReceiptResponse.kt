package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response body for receipt creation; data holds the receipt as the server stored it.
 */
@JsonClass(generateAdapter = true)
data class CreateReceiptResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ReceiptResponse,
)
