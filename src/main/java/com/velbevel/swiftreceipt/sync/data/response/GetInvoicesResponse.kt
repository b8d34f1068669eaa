package com.velbevel.swiftreceipt.sync.data.response

/**
 * One page of invoices. Callers read only data; an empty list ends pagination. Keys "message"
 * and "data".
 */
data class GetInvoicesResponse(
    val message: String,
    val data: List<InvoiceResponse>,
)
