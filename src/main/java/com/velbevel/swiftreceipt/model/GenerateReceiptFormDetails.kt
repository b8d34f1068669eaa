/*
 * Holds the inputs gathered to generate a receipt as one immutable value: products, customer,
 * colour, currency, date, reference, paid status and display options.
 */
package com.velbevel.swiftreceipt.model

data class GenerateReceiptFormDetails(
    val productPurchased: List<ProductPurchased>?,
    val customer: CustomerFormDetails?,
    val color: Int,
    val currency: String,
    val date: String?,
    val reference: String?,
    val isPaid: Boolean,
    val showFooter: Boolean?,
    val unit: String?,
    val additionalComments: String?,
    val discountedAmount: String?,
    val useShippingAddress: Boolean
)
