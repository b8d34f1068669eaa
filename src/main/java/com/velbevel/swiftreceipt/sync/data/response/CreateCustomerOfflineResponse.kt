/*
 * Success payload: a required message plus the Customer under the JSON key data, both needed and
 * neither with a default.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerOfflineResponse (
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: Customer
)
