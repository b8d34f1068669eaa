/*
 * Selects which bank-account bottom sheet is shown. NONE means no sheet.
 */
package com.velbevel.swiftreceipt.v2.bank

enum class BankAccountBottomSheetType {
    DELETE_BANK_ACCOUNT,
    SET_ACTIVE_BANK_ACCOUNT,
    NONE
}
