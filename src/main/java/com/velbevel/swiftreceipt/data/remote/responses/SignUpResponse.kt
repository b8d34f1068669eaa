/*
 * Holds the sign-up reply: a message, a token string and the nested SignUpData carrying the
 * company.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "data")
    val data: SignUpData
)
