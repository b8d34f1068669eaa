package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * message is the only key read, and it must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(
    @Json(name = "message")
    val message: String
)
