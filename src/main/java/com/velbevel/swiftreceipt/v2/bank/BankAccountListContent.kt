/*
 * Builds the item content for the account LazyColumn: a top gap, then one card per account, each
 * followed by a gap. Each card's two callbacks turn taps into dialog actions carrying that
 * account. While isLoading is true, those taps do nothing.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.model.BankAccount

fun bankAccountListContent(
    userBankAccounts: List<BankAccount>,
    isLoading: Boolean,
    onAction: (BankAccountAction) -> Unit
): LazyListScope.() -> Unit = {
    // Header item shown above the account list
    item {
        // The header is only a 16dp gap that offsets the first card from the top.
        Spacer(modifier = Modifier
            .height(16.dp)
        )
    }
    items(userBankAccounts.size) { index ->
        val userBankAccount = userBankAccounts[index]
        BankListItem(
            bank = userBankAccount.bankName,
            name = userBankAccount.accountName,
            additionalInfo = userBankAccount.accountDesc ?: "",
            isActive = userBankAccount.isActive,
            accountNumber = userBankAccount.accountNumber,
            remember(isLoading, onAction, userBankAccount) {
                {
                    // Taps are dropped while loading. The lambda is remembered on isLoading,
                    // onAction and the account, so it is rebuilt whenever any of them changes.
                    if (!isLoading) onAction(BankAccountAction.ShowSetActiveAccountDialog(userBankAccount))
                }
            },
            remember(isLoading, onAction, userBankAccount) {
                {
                    if (!isLoading) onAction(BankAccountAction.ShowDeleteAccountDialog(userBankAccount))
                }
            }
        )
        // A trailing gap follows every card, so a list of 3 accounts has 4 gaps, the header
        // included.
        Spacer(modifier = Modifier
            .height(16.dp)
        )
    }

}
