/*
 * Wraps the CompanyResponse sent under the JSON key user as company.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
    @Json(name = "user") val company: CompanyResponse,
)
