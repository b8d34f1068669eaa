/*
 * Holds optional shipping and billing addresses and whether shipping matches billing.
 */
package com.velbevel.swiftreceipt.v2.receipt

data class DocAddressDetails(
    val shippingAddressSameAsBilling : Boolean = false,
    val shippingAddress : String? = null,
    val billingAddress : String? = null,
)
