/*
 * Lays out the bank-account screen: a modal bottom sheet wrapped around either an empty state or
 * the account list. BankAccountListContents passes its shared scope, sheet state and onAction both
 * to bankAccountSheetContent, which picks the sheet body from bottomSheetType, and to
 * bankAccountListContent for the rows. The sheet asks the user to confirm setting an account
 * active or deleting it. The confirm actions carry no account; the account is supplied earlier by
 * the Show…Dialog actions sent from the list.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.EmptyState
import com.velbevel.swiftreceipt.components.SabiAlertBottomSheetContent
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.screens.BlankContent
import com.velbevel.swiftreceipt.ui.theme.bottomSheetShapes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The returned lambda captures bottomSheetType as it was passed in. BankAccountListContents
 * rebuilds it on each recomposition, so a changed type appears only after that recomposition.
 */
fun bankAccountSheetContent(
    bottomSheetType: BankAccountBottomSheetType,
    scope: CoroutineScope,
    bottomState: ModalBottomSheetState,
    onAction: (BankAccountAction) -> Unit
): @Composable (ColumnScope.() -> Unit) = {
    when (bottomSheetType) {
        BankAccountBottomSheetType.SET_ACTIVE_BANK_ACCOUNT -> {
            SabiAlertBottomSheetContent(
                title = "Set as active bank account",
                description = "Are you sure you want to set this bank account as your active account?",
                dismissAction = HideBottomSheetDismiss(scope, bottomState)::invoke,
                confirmAction = {
                    scope.launch {
                        // hide() suspends until the sheet has finished hiding, so
                        // SetSelectedBankActiveAccount is sent only once the sheet is gone.
                        bottomState.hide()
                        onAction(BankAccountAction.SetSelectedBankActiveAccount)
                    }
                }
            )

        }
        // Confirm is delegated to DeleteSelectedBankAccountClick with the same scope, sheet state
        // and onAction, instead of being written inline like the set-active confirm.
        BankAccountBottomSheetType.DELETE_BANK_ACCOUNT -> {
            SabiAlertBottomSheetContent(
                title = "Delete bank account",
                description = "Are you sure you want to delete this bank account?",
                dismissAction = HideBottomSheetClick(scope, bottomState)::invoke,
                confirmAction = DeleteSelectedBankAccountClick(scope, bottomState, onAction)::invoke
            )
        }
        // ModalBottomSheetLayout requires a sheet body even when no confirmation is pending, so
        // NONE renders BlankContent.
        BankAccountBottomSheetType.NONE -> {
            BlankContent()
        }
        else -> {}
    }
}

/**
 * The screen's scaffold content: the account list or the empty state behind the confirmation
 * sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BankAccountListContents(
    bottomState: ModalBottomSheetState,
    bottomSheetType: BankAccountBottomSheetType,
    scope: CoroutineScope,
    onAction: (BankAccountAction) -> Unit,
    userBankAccounts: List<BankAccount>,
    state: LazyListState,
    isLoading: Boolean,
    it: PaddingValues
) {
    // The sheet layout wraps all of the content, so its scrim covers the list or the empty state
    // while a confirmation is open.
    ModalBottomSheetLayout(
        sheetContent = bankAccountSheetContent(bottomSheetType, scope, bottomState, onAction),
        sheetState = bottomState,
        sheetShape = bottomSheetShapes.large,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // An empty list shows the empty state. Its button sends AddBankAccount without
            // checking isLoading, unlike the list taps.
            if (userBankAccounts.isEmpty()) {
                EmptyState(
                    iconRes = R.drawable.ic_bank,
                    title = "Add your bank account",
                    details = "Add the bank account that you’ll use to collect rewards and payments.",
                    actionText = "Add your bank account",
                    onAction = { onAction(BankAccountAction.AddBankAccount) }
                )
            } else {
                // The LazyListState is supplied by the caller, so the scroll position is kept when
                // this function recomposes.
                LazyColumn(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    state = state,
                    verticalArrangement = Arrangement.Top,
                    content = bankAccountListContent(userBankAccounts, isLoading, onAction)
                )
            }
        }
    }
}
