/*
 * Holds a server reply made of a message string and the Customer under "data", both of them
 * required.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerOfflineResponse (
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Customer
)
