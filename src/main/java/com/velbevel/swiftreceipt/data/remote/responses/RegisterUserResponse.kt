/*
 * Holds the parsed reply to a user registration: a message string and the nested RegisterUserData
 * payload.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: RegisterUserData
)
