/*
 * Wraps a required otp string as the body's only JSON field.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUserRequest(
    @Json(name = "otp") val otp: String
)
