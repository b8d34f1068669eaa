/*
 * Models a company record read from JSON by Moshi; @Json maps each property to its key, so
 * accounts comes from bankAccounts and id from _id, the one non-null field.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.velbevel.swiftreceipt.model.BankAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four properties with null defaults make the adapter track which of them were present before
 * it picks a constructor.
 */
@JsonClass(generateAdapter = true)
data class CompanyResponse(
    @Json(name = "_id") val id: String,
    @Json(name = "businessName") val businessName: String?,
    @Json(name = "businessAddress") val businessAddress: String?,
    @Json(name = "referralCode") val referralCode: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "businessLogoUrl") val businessLogoUrl: String?,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "androidSignedUserId") val androidSignedUserId: String? = null,
    @Json(name = "bankAccounts") val accounts: List<BankAccount>?,
    @Json(name = "logoType") val logoType: String? = null,
    @Json(name = "businessTagLine") val businessTagLine: String? = null
)
