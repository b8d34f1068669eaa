/*
 * Callable delete click handler that closes the bottom sheet and then sends
 * DeleteSelectedBankAccount through onAction.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteSelectedBankAccountClick(
    private val scope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val onAction: (BankAccountAction) -> Unit
) {

    @OptIn(ExperimentalMaterialApi::class)
    operator fun invoke() {
        scope.launch {
            // hide() suspends until the sheet has closed, so the delete action is sent only after
            // that.
            bottomState.hide()
            onAction(BankAccountAction.DeleteSelectedBankAccount)
        }
    }
}
