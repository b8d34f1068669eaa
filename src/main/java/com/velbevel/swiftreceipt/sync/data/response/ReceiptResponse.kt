/*
 * Holds one receipt parsed by Moshi from a server JSON body, with business, customer, product,
 * payment and timing details. Each property maps a JSON key of the same name, except id, which
 * reads "_id". Products reuse the CreateReceiptProductRequest type, so product entries in a
 * response must match the request shape. Dates stay raw strings, so any parsing happens in the
 * code that reads them.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. Because customerName, products, receiptCurrency, id
 * and generatedAt are non-null and have no defaults, a response that omits any of them or sends
 * null fails with JsonDataException. The other fields simply become null.
 */
@JsonClass(generateAdapter = true)
data class ReceiptResponse(
    @Json(name = "businessName") val businessName: String?,
    @Json(name = "businessEmail") val businessEmail: String?,
    @Json(name = "businessAddress") val businessAddress: String?,
    @Json(name = "businessPhone") val businessPhone: String?,
    @Json(name = "footerDescription") val footerDescription: String?,
    @Json(name = "customerName") val customerName: String,
    @Json(name = "customerEmail") val customerEmail: String?,
    @Json(name = "customerPhone") val customerPhone: String?,
    @Json(name = "customerAddress") val customerAddress: String?,
    @Json(name = "shippingAddress") val shippingAddress: String?,
    @Json(name = "products") val products: List<CreateReceiptProductRequest>,
    @Json(name = "receiptColor") val receiptColor: String?,
    @Json(name = "receiptCurrency") val receiptCurrency: String,
    @Json(name = "receiptNumber") val receiptNumber: String?,
    @Json(name = "paymentLinkID") val paymentLinkID: String?,
    @Json(name = "paymentMethod") val paymentMethod: String?,
    @Json(name = "_id") val id : String,
    @Json(name = "businessId") val businessID: String?,
    @Json(name = "receiptDate") val receiptDate: String?,
    @Json(name = "generatedAt") val generatedAt: String,
    @Json(name = "localId") val localId: String?
)
