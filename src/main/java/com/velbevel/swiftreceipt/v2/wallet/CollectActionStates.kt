/*
 * Passes every state from the view model's action-state flow to an ActionStateCollector, and
 * suspends while collection runs.
 */
package com.velbevel.swiftreceipt.v2.wallet

import android.content.Context

import androidx.navigation.NavHostController

suspend fun collectActionStates(
    viewModel: WalletScreenViewModel,
    navController: NavHostController,
    context: Context
) {
    viewModel.actionState.collect(
        ActionStateCollector(navController, context)
    )
}
