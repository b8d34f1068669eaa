/*
 * Describes the body sent to create an invoice: a product list plus customer, address, payment and
 * date details, each mapped onto a JSON key of the same name. Only products, customerName,
 * invoiceDate and generatedAt are non-null; every other field may be null.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi use this class's own adapter rather than reflecting over its fields.
 */
@JsonClass(generateAdapter = true)
data class CreateInvoiceRequest(
    @Json(name = "products") val products: List<CreateReceiptProductRequest>,
    @Json(name = "customerName") val customerName: String,
    @Json(name = "customerEmail") val customerEmail: String?,
    @Json(name = "customerPhone") val customerPhone: String?,
    @Json(name = "customerAddress") val customerAddress: String?,
    @Json(name = "localId") val localId: String?,
    @Json(name = "invoiceCurrency") val invoiceCurrency: String?,
    @Json(name = "invoiceNumber") val invoiceNumber: String?,
    @Json(name = "shippingAddress") val shippingAddress: String?,
    @Json(name = "billingAddress") val billingAddress: String?,
    @Json(name = "discount") val discount: String?,
    @Json(name = "bankName") val bankName: String?,
    @Json(name = "bankAccount") val bankAccount: String?,
    @Json(name = "paymentLink") val paymentLink: String?,
    @Json(name = "invoiceDate") val invoiceDate: String,
    @Json(name = "generatedAt") val generatedAt: String
)
