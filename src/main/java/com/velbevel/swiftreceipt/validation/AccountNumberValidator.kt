package com.velbevel.swiftreceipt.validation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Validator that is used to check if a provided account number is valid.
 */
@Singleton
class AccountNumberValidator @Inject constructor() {

    operator fun invoke(accountNumber: String): Boolean {
        // Whitespace-only input counts as blank and is rejected; no format check.
        return if (accountNumber.isBlank()) false
        else true
    }
}
