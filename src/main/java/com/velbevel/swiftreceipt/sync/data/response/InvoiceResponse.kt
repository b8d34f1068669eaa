/*
 * Describes an invoice as exchanged in JSON. Each property is bound to its wire key by @Json, and
 * a Moshi adapter is generated from @JsonClass. Nullable properties accept an absent or null key.
 * customerName, products, invoiceCurrency, id, businessID, invoiceDate and generatedAt are
 * non-null, so that adapter rejects a payload that lacks any of them. Product lines reuse the
 * CreateReceiptProductRequest type.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys ending in "Id" map to properties ending in "ID", and "_id" maps to id, but localId keeps
 * the key's own spelling. invoiceDate and generatedAt stay raw strings, with no date parsing here.
 */
@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    @Json(name = "secondaryBusinessId")
    val secondaryBusinessID: String?,
    @Json(name = "customerId")
    val customerID: String?,
    @Json(name = "localCustomerId")
    val localCustomerID: String?,
    @Json(name = "logoType")
    val logoType: String?,
    @Json(name = "businessName")
    val businessName: String?,
    @Json(name = "businessEmail")
    val businessEmail: String?,
    @Json(name = "businessAddress")
    val businessAddress: String?,
    @Json(name = "businessPhone")
    val businessPhone: String?,
    @Json(name = "footerDescription")
    val footerDescription: String?,
    @Json(name = "customerName")
    val customerName: String,
    @Json(name = "customerEmail")
    val customerEmail: String?,
    @Json(name = "customerPhone")
    val customerPhone: String?,
    @Json(name = "customerAddress")
    val customerAddress: String?,
    @Json(name = "shippingAddress")
    val shippingAddress: String?,
    @Json(name = "products")
    val products: List<CreateReceiptProductRequest>,
    @Json(name = "invoiceColor")
    val invoiceColor: String?,
    @Json(name = "invoiceCurrency")
    val invoiceCurrency: String,
    @Json(name = "invoiceNumber")
    val invoiceNumber: String?,
    @Json(name = "paymentLinkId")
    val paymentLinkID: String?,
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "bankAccount")
    val bankAccount: String?,

    @Json(name = "_id")
    val id: String,
    @Json(name = "businessId")
    val businessID: String,
    @Json(name = "invoiceDate")
    val invoiceDate: String,
    @Json(name = "generatedAt")
    val generatedAt: String,
    @Json(name = "localId")
    val localId: String?,
)
