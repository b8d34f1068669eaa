/*
 * Parses a customer-creation error body into ErrorResponse's message and code plus an optional
 * customer that is null when absent.
 */
package com.velbevel.swiftreceipt.data.remote

import com.velbevel.swiftreceipt.sync.data.response.CustomerRemote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerErrorResponse(
    @Json(name = "message") override val message: String,
    override var code: Int?,
    @Json(name = "customer") val customer: CustomerRemote? = null
): ErrorResponse(message, code)
