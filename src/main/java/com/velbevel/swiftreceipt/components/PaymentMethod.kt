/*
 * Each payment method carries a short lowercase string value.
 */
package com.velbevel.swiftreceipt.components

enum class PaymentMethod(val value: String) {
    CASH("cash"),
    POS("card"),
    BANK_TRANSFER("transfer")
}
