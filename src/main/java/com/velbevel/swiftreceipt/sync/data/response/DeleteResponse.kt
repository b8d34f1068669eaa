package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of every DELETE call (product, customer, receipt, invoice). Only message is read.
 */
@JsonClass(generateAdapter = true)
data class DeleteResponse(
    @Json(name = "message")
    val message: String,
)
