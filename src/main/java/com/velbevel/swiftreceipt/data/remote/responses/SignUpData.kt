/*
 * Wraps the sign-up payload, reading the JSON key user into the company property.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpData(
    @Json(name = "user")
    val company: CompanyResponse
)
