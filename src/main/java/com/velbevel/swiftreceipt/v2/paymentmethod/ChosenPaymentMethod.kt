/*
 * Holds one payment choice, either a link or a bank account; each public constructor sets one and
 * leaves the other null, and toString prefers the account, then the link, then an empty string.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import com.velbevel.swiftreceipt.model.BankAccount

class ChosenPaymentMethod {
    val paymentLink: String?
    val bankAccount: BankAccount?
    private constructor(paymentLink: String?, bankAccount: BankAccount?) {
        this.paymentLink = paymentLink
        this.bankAccount = bankAccount
    }

    constructor(paymentLink: String) {
        this.paymentLink = paymentLink
        this.bankAccount = null
    }

    constructor(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
        this.paymentLink = null
    }

    override fun toString(): String {
        return if (bankAccount != null) {
            bankAccount.toString()
        } else paymentLink ?: ""
    }
}
