/*
 * Turns action states from the add-bank-account view model into UI effects: going back, moving to
 * the bank-selection route, or showing an error snackbar. The snackbar runs in a coroutine
 * launched on the given scope, so emit returns without waiting for it to be shown or dismissed.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AddBankAccountActionCollector(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : FlowCollector<AddBankAccountViewModel.ActionState> {

    override suspend fun emit(value: AddBankAccountViewModel.ActionState) {
        when (value) {
            AddBankAccountViewModel.ActionState.GoBack -> {
                navController.popBackStack()
            }
            is AddBankAccountViewModel.ActionState.ShowError -> {
                scope.launch {
                    showErrorSnackbar(scaffoldState, value)
                }
            }
            AddBankAccountViewModel.ActionState.NavigateToSelectBank -> {
                navController.navigate("select_bank")
            }
            // Success only pops the back stack here, and no message is shown.
            AddBankAccountViewModel.ActionState.ShowSuccessAndNavigate -> {
                navController.popBackStack()
            }
        }
    }
}
