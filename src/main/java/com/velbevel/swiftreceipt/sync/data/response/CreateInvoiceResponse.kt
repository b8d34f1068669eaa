package com.velbevel.swiftreceipt.sync.data.response

/**
 * Response body for invoice creation; data holds the invoice as the server stored it. No
 * generated adapter exists, so Moshi's reflective Kotlin adapter reads the keys "message" and
 * "data" from the property names.
 */
data class CreateInvoiceResponse(
    val message: String,
    val data: InvoiceResponse,
)
