/*
 * Carries a registration result: the user's id string and whether their phone is verified.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserData(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "phoneVerified")
    val phoneVerified: Boolean
)
