package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the OTP resend and transaction-pin calls. message is the only key read, and it is
 * required; callers show it to the user.
 */
@JsonClass(generateAdapter = true)
data class GenericResponse(
    @Json(name = "message")
    val message: String
)
