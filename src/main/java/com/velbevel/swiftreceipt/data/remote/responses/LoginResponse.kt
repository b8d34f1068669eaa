/*
 * Models a login reply: message, token and the nested LoginData, each required and non-null.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "data")
    val data: LoginData
)
