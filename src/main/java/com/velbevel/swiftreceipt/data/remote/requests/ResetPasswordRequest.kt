/*
 * Request body holding only the phone number for a password reset.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "phone") val phone: String,
)
