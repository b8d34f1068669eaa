/*
 * Holds the account fields a caller wants to change as one JSON body that Moshi writes with a
 * generated adapter. Every property is nullable and defaults to null, so a caller names only the
 * fields it sets; with Moshi's default settings, null properties are left out of the JSON.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAccountRequest(
    @Json(name = "firstName") val firstName: String?= null ,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "businessName") val businessName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "businessCategory") val businessCategory: String? = null,
    @Json(name = "businessAddress") val businessAddress: String? = null,
    @Json(name = "businessState") val businessState: String? = null,
    @Json(name = "businessCity") val businessCity: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "businessEmployees") val businessEmployees: Int? = null,
    @Json(name = "businessLogoUrl") val businessLogoUrl: String? = null,
    @Json(name = "fcmToken") val fcmToken: String? = null,
    @Json(name = "logoType") val logoType: String? = null,
    @Json(name = "businessTagLine") val businessTagLine: String? = null
)
