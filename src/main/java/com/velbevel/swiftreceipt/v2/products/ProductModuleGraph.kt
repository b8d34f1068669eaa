/*
 * Registers four product destinations: the add/edit form and the product picker as full screens,
 * and the quantity editor and delete confirmation as bottom sheets. Each gets its view model from
 * hiltViewModel(), scoped to its back-stack entry so that the route's arguments reach that view
 * model. Only the delete sheet handles view model events here, collecting them to navigate or show
 * a toast.
 */
package com.velbevel.swiftreceipt.v2.products

import android.widget.Toast
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.velbevel.swiftreceipt.components.SabiAlertBottomSheetContent

/**
 * Adds the product destinations the product screens and the forms navigate to.
 */
@OptIn(
    ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalUnitApi::class,
    ExperimentalMaterialNavigationApi::class
)
fun NavGraphBuilder.productModuleGraph(navController: NavHostController) {

    // Add and edit share one route; every query argument may be omitted.
    composable(
        route = "add_product_route?ProductId={ProductId}&selectMode={selectMode}&isReceipt={isReceipt}&fromForm={fromForm}",
        arguments = listOf(
            navArgument("ProductId") {
                type = NavType.StringType
                // A missing ProductId arrives as null rather than failing the route match.
                nullable = true
            },
            navArgument("selectMode") {
                type = NavType.BoolType
                // Omitted flags read as false, so "add_product_route?ProductId=7" opens with
                // selectMode, isReceipt and fromForm all false.
                defaultValue = false
            },
            navArgument("isReceipt") {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument("fromForm") {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        val viewModel: AddProductViewModel = hiltViewModel()
        NewProductScreen(viewModel, navController)
    }

    // Opened from the forms: the product list in selection mode.
    composable("selectProduct/{isReceipt}") {
        // isReceipt has no navArgument entry, so Navigation reads it as a string.
        val viewModel: ProductListViewModel = hiltViewModel()
        ProductListScreen(viewModel, navController, selectionMode = true)
    }

    // Both path segments are required; isSelectionMode must parse as a boolean, while ProductId
    // stays a string.
    bottomSheet(
        route = "product_detail_route/{ProductId}/{isSelectionMode}",
        arguments = listOf(navArgument("isSelectionMode") { type = NavType.BoolType })
    ) {
        val viewModel: EditSelectProductViewModel = hiltViewModel()
        EditProductQuantityScreen(viewModel, navController)
    }

    bottomSheet(route = "confirm_product_deletion/{ProductId}") {
        val context = LocalContext.current
        val viewModel: DeleteProductViewModel = hiltViewModel()

        // Keyed on Unit, collection starts once when the sheet enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            viewModel.actionState.collect { action ->
                when (action) {
                    // Pops every entry above "home" and keeps home itself; nothing is popped if
                    // home is not on the back stack.
                    DeleteProductViewModel.ActionState.NavToHome ->
                        navController.popBackStack("home", inclusive = false)

                    is DeleteProductViewModel.ActionState.ShowMessage ->
                        Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Confirming only notifies the view model, and the sheet then closes through the NavToHome
        // event; dismissing pops just this sheet.
        SabiAlertBottomSheetContent(
            title = "Delete product",
            description = "Are you sure you want to delete this product?",
            dismissAction = { navController.popBackStack() },
            confirmAction = { viewModel.onDeleteConfirmed() }
        )
    }
}
