/*
 * Error payload whose message is required, while code and customer default to null when their keys
 * are absent.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerOfflineErrorResponse(
    @Json(name = "message") val message: String,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "customer") val customer: Customer? = null
)
