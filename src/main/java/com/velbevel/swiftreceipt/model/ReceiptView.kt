/*
 * Holds the values needed to show one receipt as an immutable data class, and every field has a
 * default, so callers pass only the fields they know.
 */
package com.velbevel.swiftreceipt.model

/**
 * Only isPaid is non-nullable. discountedAmount defaults to the text "0.00" rather than a number,
 * and showFooter defaults to false but may also be set to null.
 */
data class ReceiptView(
    val color: Int? = null,
    val productPurchased: List<ProductPurchased>? = null,
    val currency: String? = null,
    val date: String? = null,
    val reference: String? = null,
    val isPaid: Boolean = false,
    val showFooter: Boolean? = false,
    val unit: String? = "",
    val additionalComments: String? = "",
    val discountedAmount: String? = "0.00",
    val customerName: String? = null,
    val customerEmail: String? = null,
    val customerAddress: String? = null,
    val customerPhoneNo: String? = null,
    val customerShippingAddress: String? = null,
    val billingAddress: String? = null,
)
