package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    @Json("secondaryBusinessId")
    val secondaryBusinessID: String?,
    @Json("customerId")
    val customerID: String?,
    @Json("localCustomerId")
    val localCustomerID: String?,
    @Json("logoType")
    val logoType: String?,
    @Json("businessName")
    val businessName: String?,
    @Json("businessEmail")
    val businessEmail: String?,
    @Json("businessAddress")
    val businessAddress: String?,
    @Json("businessPhone")
    val businessPhone: String?,
    @Json("footerDescription")
    val footerDescription: String?,
    @Json("customerName")
    val customerName: String,
    @Json("customerEmail")
    val customerEmail: String?,
    @Json("customerPhone")
    val customerPhone: String?,
    @Json("customerAddress")
    val customerAddress: String?,
    @Json("shippingAddress")
    val shippingAddress: String?,
    @Json("products")
    val products: List<CreateReceiptProductRequest>,
    @Json("invoiceColor")
    val invoiceColor: String?,
    @Json("invoiceCurrency")
    val invoiceCurrency: String,
    @Json("invoiceNumber")
    val invoiceNumber: String?,
    @Json("paymentLinkId")
    val paymentLinkID: String?,
    @Json("bankName")
    val bankName: String?,
    @Json("bankAccount")
    val bankAccount: String?,

    @Json("_id")
    val id: String,
    @Json("businessId")
    val businessID: String,
    @Json("invoiceDate")
    val invoiceDate: String,
    @Json("generatedAt")
    val generatedAt: String,
    @Json("localId")
    val localId: String?,
)
