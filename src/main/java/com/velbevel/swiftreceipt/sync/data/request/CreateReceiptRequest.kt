/*
 * Holds the body sent to create a receipt. It carries a list of product entries plus customer,
 * payment and date fields. Moshi maps each field to JSON under the name in its @Json annotation.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Four fields are non-null with no defaults: products, customerName, receiptDate and generatedAt.
 * Every caller must supply them, and the rest may be null. Both dates are plain strings, so the
 * caller decides their format.
 */
@JsonClass(generateAdapter = true)
data class CreateReceiptRequest(
    @Json(name = "products")
    val products: List<CreateReceiptProductRequest>,
    @Json(name = "customerName")
    val customerName: String,
    @Json(name = "customerEmail")
    val customerEmail: String?,
    @Json(name = "customerPhone")
    val customerPhone: String?,
    @Json(name = "customerAddress")
    val customerAddress: String?,
    @Json(name = "localId")
    val localId: String?,
    @Json(name = "paymentMethod")
    val paymentMethod: String?,
    @Json(name = "receiptCurrency")
    val receiptCurrency: String?,
    @Json(name = "receiptNumber")
    val receiptNumber: String?,
    @Json(name = "shippingAddress")
    val shippingAddress: String?,
    @Json(name = "billingAddress")
    val billingAddress: String?,
    @Json(name = "showPaidStamp")
    val showPaidStamp: Boolean?,
    @Json(name = "receiptDate")
    val receiptDate: String,
    @Json(name = "generatedAt")
    val generatedAt: String,
)
