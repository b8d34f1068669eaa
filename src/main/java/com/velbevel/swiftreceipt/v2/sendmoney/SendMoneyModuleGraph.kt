/*
 * Adds the send money and saved account routes to a navigation graph, and both screens get the
 * same controller.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.velbevel.swiftreceipt.v2.savedaccount.SelectSavedAccountScreen

fun NavGraphBuilder.sendMoneyModuleGraph(
    navController: NavHostController
) {
    composable(
        route = "send_money"
    ) {
        SendMoneyScreen(
            navController = navController,
            handle = navController.currentBackStackEntry?.savedStateHandle,
        )
    }

    composable(
        route = "select_saved_account",
    ) {
        SelectSavedAccountScreen(
            navController = navController
        )
    }
}
