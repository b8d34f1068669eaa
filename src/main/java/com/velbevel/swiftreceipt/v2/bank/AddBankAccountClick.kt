/*
 * Builds a no-argument click handler that forwards AddBankAccount to onAction.
 */
package com.velbevel.swiftreceipt.v2.bank

fun addBankAccountClick(
    onAction: (BankAccountAction) -> Unit
): () -> Unit = { onAction(BankAccountAction.AddBankAccount) }
