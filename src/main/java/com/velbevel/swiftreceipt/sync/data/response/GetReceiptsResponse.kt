package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of receipts. The paging mediator and the prefetcher read only data; an empty list
 * ends pagination.
 */
@JsonClass(generateAdapter = true)
data class GetReceiptsResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: List<ReceiptResponse>,
)
