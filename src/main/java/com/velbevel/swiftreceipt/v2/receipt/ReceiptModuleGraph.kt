package com.velbevel.swiftreceipt.v2.receipt

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Adds the receipt/invoice form in edit mode, opened from the saved documents list after the
 * receipt id has been stored for editing.
 */
fun NavGraphBuilder.receiptModuleGraph(navController: NavHostController) {
    // isForEdit is not part of the route; its default tells ReceiptViewModel to load the stored
    // receipt.
    composable(
        route = "editProduct/{isReceipt}",
        arguments = listOf(
            navArgument("isReceipt") { type = NavType.BoolType },
            navArgument("isForEdit") {
                type = NavType.BoolType
                defaultValue = true
            }
        )
    ) {
        val viewModel: ReceiptViewModel = hiltViewModel()
        ReceiptScreen(viewModel, navController, it.arguments?.getBoolean("isReceipt") ?: false)
    }
}
