/*
 * Dismisses any snackbar already showing, so the new message replaces it instead of waiting behind
 * it.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ScaffoldState

suspend fun showActionSnackbar(
    scaffoldState: ScaffoldState,
    action: EnterOTPViewModel.ActionState,
) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    // Callers must pass ShowMessage; any other ActionState makes this cast throw.
    scaffoldState.snackbarHostState.showSnackbar((action as EnterOTPViewModel.ActionState.ShowMessage).message)
}
