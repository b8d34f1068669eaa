/*
 * Turns one-shot actions from BankAccountDetailsViewModel into screen effects: popping the back
 * stack, navigating to the add-account route, opening the modal bottom sheet or showing an error
 * snackbar. Navigation calls run directly inside emit, while sheet and snackbar work is launched
 * on the supplied scope.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BankAccountScreenCollector(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val scaffoldState: ScaffoldState
) : FlowCollector<BankAccountDetailsViewModel.ActionState> {

    override suspend fun emit(value: BankAccountDetailsViewModel.ActionState) {
        when (value) {
            BankAccountDetailsViewModel.ActionState.GoBack -> {
                navController.popBackStack()
            }
            BankAccountDetailsViewModel.ActionState.NavigateToAddBankAccount -> {
                navController.navigate("add_bank_account")
            }
            BankAccountDetailsViewModel.ActionState.ShowBottomSheet -> {
                // Launched rather than awaited, so emit returns before the sheet animation ends
                // and the flow can deliver later actions.
                scope.launch {
                    bottomState.show()
                }
            }
            is BankAccountDetailsViewModel.ActionState.ShowError -> {
                // showSnackbar suspends until the snackbar goes away, so launching it keeps the
                // collector from stalling for that whole time.
                scope.launch {
                    // Replace any snackbar already on screen with the new error
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    scaffoldState.snackbarHostState.showSnackbar(value.message)
                }
            }
        }
    }
}
