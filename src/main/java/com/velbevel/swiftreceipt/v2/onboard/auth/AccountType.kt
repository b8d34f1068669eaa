/*
 * Enum with two constants, BUSINESS and CUSTOMER, for classifying an account.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth

enum class AccountType {
    BUSINESS, CUSTOMER
}
