package com.velbevel.swiftreceipt.sync.data.response

/**
 * Response body for a customer update, shaped like CreateCustomerResponse; the sync interactor
 * builds one from a 409 error that carries the customer. Keys "message" and "data".
 */
data class UpdateCustomerResponse(
    val message: String,
    val data: CustomerRemote,
)
