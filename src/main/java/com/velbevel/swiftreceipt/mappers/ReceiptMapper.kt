/*
 * Turns either a stored Receipt or a GenerateReceiptFormDetails form into the ReceiptView used for
 * display, and returns null when given null. Both overloads copy the same receipt-level fields one
 * for one. They differ only in how they read customer, shipping and billing data.
 */
package com.velbevel.swiftreceipt.mappers

import com.velbevel.swiftreceipt.model.GenerateReceiptFormDetails
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.ReceiptView

class ReceiptMapper {
    /**
     * Here customer is read without a safe call, so it is non-null on Receipt. The shipping
     * address comes from the receipt itself rather than the customer, and billingAddress is copied
     * across.
     */
    fun mapToView(receipt: Receipt?): ReceiptView? {
        receipt ?: return null
        return ReceiptView(
            color = receipt.color,
            productPurchased = receipt.productPurchased,
            currency = receipt.currency,
            date = receipt.date,
            reference = receipt.reference,
            isPaid = receipt.isPaid,
            showFooter = receipt.showFooter,
            unit = receipt.unit,
            additionalComments = receipt.additionalComments,
            discountedAmount = receipt.discountedAmount,
            customerName = receipt.customer.name,
            customerEmail = receipt.customer.email,
            customerAddress = receipt.customer.address,
            customerPhoneNo = receipt.customer.phoneNo,
            customerShippingAddress = receipt.shippingAddress,
            billingAddress = receipt.billingAddress
        )
    }

    /**
     * customer may be null here. A null customer leaves all five customer fields null, and the
     * shipping address is read from the customer. No billingAddress is passed, so ReceiptView's
     * own default for that parameter applies.
     */
    fun mapToView(receipt: GenerateReceiptFormDetails?): ReceiptView? {
        receipt ?: return null
        return ReceiptView(
            color = receipt.color,
            productPurchased = receipt.productPurchased,
            currency = receipt.currency,
            date = receipt.date,
            reference = receipt.reference,
            isPaid = receipt.isPaid,
            showFooter = receipt.showFooter,
            unit = receipt.unit,
            additionalComments = receipt.additionalComments,
            discountedAmount = receipt.discountedAmount,
            customerName = receipt.customer?.name,
            customerEmail = receipt.customer?.email,
            customerAddress = receipt.customer?.address,
            customerPhoneNo = receipt.customer?.phoneNo,
            customerShippingAddress = receipt.customer?.shippingAddress
        )
    }
}
