/*
 * Request body for user registration, each property bound to a JSON key; app defaults to
 * "quickReceipt" when absent, and only businessName may be null.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserRequest(
    @Json(name = "phone")        val phone: String,
    @Json(name = "password")     val password: String,
    @Json(name = "businessName") val businessName: String?,
    @Json(name = "accountType")  val accountType: String,
    @Json(name = "deviceHash")   val deviceHash: String,
    @Json(name = "email")        val email: String,
    @Json(name = "app")          val app: String = "quickReceipt",
)
