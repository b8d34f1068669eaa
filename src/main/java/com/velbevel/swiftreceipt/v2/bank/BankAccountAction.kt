/*
 * These are one-shot screen events. The two dialog events carry the chosen account, while the
 * delete and set-active events carry none.
 */
package com.velbevel.swiftreceipt.v2.bank

import com.velbevel.swiftreceipt.model.BankAccount

sealed class BankAccountAction {
    object GoBack : BankAccountAction()
    object AddBankAccount : BankAccountAction()
    data class ShowDeleteAccountDialog(val selectedBankAccount: BankAccount) : BankAccountAction()
    data class ShowSetActiveAccountDialog(val selectedBankAccount: BankAccount) : BankAccountAction()
    object DeleteSelectedBankAccount : BankAccountAction()
    object SetSelectedBankActiveAccount : BankAccountAction()
}
