/*
 * Holds the message and the LoginData returned after an account update, parsed by a generated
 * adapter.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAccountResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: LoginData
)
