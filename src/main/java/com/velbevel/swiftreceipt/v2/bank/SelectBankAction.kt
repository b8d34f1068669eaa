/*
 * Defines the actions a bank selection screen can emit, with going back as the only case.
 */
package com.velbevel.swiftreceipt.v2.bank

sealed class SelectBankAction {
    object GoBack : SelectBankAction()
}
