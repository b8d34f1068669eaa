/*
 * Error payload with a required message, an optional code and an optional customer record, exposed
 * as an ErrorResponse and read by Moshi through a dedicated adapter.
 */
package com.velbevel.swiftreceipt.data.remote

import com.velbevel.swiftreceipt.sync.data.response.CustomerRemote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerErrorResponse(
    @Json(name = "message") override val message: String,
    override var code: Int?,
    @Json(name = "customer") val customer: CustomerRemote? = null,
) : ErrorResponse(message, code)
