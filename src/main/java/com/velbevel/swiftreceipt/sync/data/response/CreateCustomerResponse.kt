package com.velbevel.swiftreceipt.sync.data.response

/**
 * Response body for customer creation. The sync interactor also builds one itself from a 409
 * error that carries the existing customer, passing "" as the message. Read reflectively by
 * Moshi's Kotlin adapter, so the keys are "message" and "data".
 */
data class CreateCustomerResponse(
    val message: String,
    val data: CustomerRemote,
)
