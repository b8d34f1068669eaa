package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.components.SabiAlertBottomSheetContent
import com.velbevel.swiftreceipt.screens.BlankContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the sheet body as a lambda instead of composing it, so the caller can pass it as sheet
 * content; the type is fixed when it is built.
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
                dismissAction = setActiveAccountDismiss(scope, bottomState),
                confirmAction = {
                    scope.launch {
                        // hide() suspends until the sheet has closed, so the action is sent only
                        // after it is gone.
                        bottomState.hide()
                        onAction(BankAccountAction.SetSelectedBankActiveAccount)
                    }
                }
            )

        }
        BankAccountBottomSheetType.DELETE_BANK_ACCOUNT -> {
            SabiAlertBottomSheetContent(
                title = "Delete bank account",
                description = "Are you sure you want to delete this bank account?",
                dismissAction = deleteAccountDismiss(scope, bottomState),
                confirmAction = deleteAccountConfirm(scope, bottomState, onAction)
            )
        }
        // NONE still gives the sheet a body; other types draw nothing.
        BankAccountBottomSheetType.NONE -> {
            BlankContent()
        }
        else -> {}
    }
}
