/*
 * Holds phone and password, which Moshi maps to JSON keys phone and password.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "password") val password: String
)
