/*
 * Registers the bank screens on a navigation graph: a standalone account details destination plus
 * a nested flow for adding an account that opens on the add screen. Each destination builds its
 * own Hilt view model, while the bank selection screen also reaches a shared view model scoped to
 * the nested flow, so a picked bank is handed to it through onBankSelected.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.bankModuleGraph(navController: NavHostController) {
    composable("bank_account_details") {
        val viewModel = hiltViewModel<BankAccountDetailsViewModel>()
        BankAccountScreen(viewModel = viewModel, navController = navController)
    }
    navigation(
        startDestination = "add_bank_account",
        route = "add_new_bank_account"
    ) {
        composable("add_bank_account") {
            val viewModel = hiltViewModel<AddBankAccountViewModel>()
            AddBankAccountScreen(viewModel = viewModel, navController = navController)
        }
        composable("select_bank") {
            val viewModelSelectBank = hiltViewModel<AllBanksViewModel>()
            // The shared view model is scoped to the nested graph's back stack entry
            val addBankAccountNavigationEntry = remember {
                // Throws if the nested route is not on the back stack, so select_bank must be
                // opened from inside the add flow.
                navController.getBackStackEntry(
                    "add_new_bank_account"
                )
            }
            // Using that entry as owner means any destination asking with the same entry gets the
            // same instance.
            val sharedViewModel = hiltViewModel<AddBankAccountSharedViewModel>(
                addBankAccountNavigationEntry,
            )
            SelectBankScreen(
                viewModel = viewModelSelectBank,
                navController = navController,
                onSelectAction = { bank ->
                    sharedViewModel.onBankSelected(bank)
                }
            )
        }
    }
}
