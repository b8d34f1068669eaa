/*
 * The two kinds of payment method that the save handler branches on.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

enum class PaymentType {
    LINK, BANK_ACCOUNT
}
