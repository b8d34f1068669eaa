/*
 * Shows an error message as a snackbar, dismissing any snackbar already visible so the new one
 * appears at once.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ScaffoldState

internal suspend fun showErrorSnackbar(
    scaffoldState: ScaffoldState,
    it: AddBankAccountViewModel.ActionState
) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    // Callers must pass ShowError, because any other state throws ClassCastException.
    scaffoldState.snackbarHostState.showSnackbar(
        (it as AddBankAccountViewModel.ActionState.ShowError).message
    )
}
