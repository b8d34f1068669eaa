/*
 * Pairs a shipping address and a billing address, either of which may be null.
 */
package com.velbevel.swiftreceipt.data

data class TransientShippingDetails(
    val shippingAddress: String?,
    val billingAddress: String?
)
