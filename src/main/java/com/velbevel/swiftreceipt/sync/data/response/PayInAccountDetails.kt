/*
 * Holds the account number, account name, bank name and reference for a payment, and toString
 * renders them as four labelled lines separated by newlines.
 */
package com.velbevel.swiftreceipt.sync.data.response

data class PayInAccountDetails(
    val accountNumber: String,
    val accountName: String,
    val bankName: String,
    val ref: String,
) {
    override fun toString(): String {
        return "Account Number: $accountNumber\nAccount Name: $accountName\nBank Name: $bankName\nRef: $ref"
    }
}
