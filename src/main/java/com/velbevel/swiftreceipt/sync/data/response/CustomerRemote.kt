/*
 * Holds one customer record, with JSON keys such as "customerName" and "_id" mapped to Kotlin
 * properties. Absent keys leave phone as "" and avatar and localCustomerId as null, while email
 * and address have no defaults.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerRemote(
    @Json(name = "customerName") val name: String,
    @Json(name = "customerPhone") val phone: String? = "",
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "email") val email: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "_id") val id: String,
    @Json(name = "localCustomerId") val localCustomerId: String? = null,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String,
)
