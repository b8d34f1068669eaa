/*
 * Supplies the composable that hosts the bank-account form, passing the scroll state, field
 * values, loading flag, action callback and keyboard controller through to it unchanged.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout

// Scaffold body of the add-bank-account screen: the form inside a full-size ConstraintLayout.
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun AddBankAccountBody(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    bankName: AddBankAccountViewModel.FormField.BankName,
    isLoading: Boolean,
    onAction: (AddBankAccountAction) -> Unit,
    accountNumber: AddBankAccountViewModel.FormField.AccountNumber,
    accountName: AddBankAccountViewModel.FormField.AccountName,
    accountDesc: AddBankAccountViewModel.FormField.AccountDescription,
    keyboardController: SoftwareKeyboardController?
) {
    ConstraintLayout(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
        // Arguments are positional and follow the body's own parameter order without
        // paddingValues, so they must stay in line with AddBankAccountForm's parameter list if
        // either one changes.
        AddBankAccountForm(
            scrollState, bankName, isLoading, onAction, accountNumber, accountName,
            accountDesc, keyboardController
        )
    }
}
