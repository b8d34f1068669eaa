/*
 * Models a user reply: a message string and the CompanyResponse under JSON key data.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: CompanyResponse
)
