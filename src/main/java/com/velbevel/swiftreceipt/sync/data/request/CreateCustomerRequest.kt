/*
 * Describes the customer-creation payload as a data class mapped to JSON by Moshi: name and phone
 * are required, while the timestamps, email, address and local id are optional and default to
 * null.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerRequest(
    @Json(name = "customerName")
    val customerName: String,
    @Json(name = "customerPhone")
    val customerPhone: String,
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "localCustomerId")
    val localCustomerId: String? = null
)
