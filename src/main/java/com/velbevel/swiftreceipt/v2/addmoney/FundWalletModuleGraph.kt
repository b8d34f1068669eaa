/*
 * Registers three route strings on a navigation graph, each showing a screen that shares the same
 * NavHostController; only the card route also passes a SavedStateHandle.
 */
package com.velbevel.swiftreceipt.v2.addmoney

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddMoneyViaCardScreen

fun NavGraphBuilder.funWalletModuleGraph(navController: NavHostController)
{
    composable(route = "fund_wallet")
    {
        FundWalletScreen(navController = navController)
    }
    composable(route = "add_money_via_transfer")
    {
        AddMoneyViaBankTransferScreen(navController = navController)
    }
    composable(route = "add_money_via_card")
    {
        // Read when the destination composes; if the controller has no current entry, the card
        // screen gets a null handle.
        val entry = navController.currentBackStackEntry
        AddMoneyViaCardScreen(navController = navController, handle = entry?.savedStateHandle)
    }
}
