/*
 * Turns each emitted ProductListViewModel.ActionState into one side effect: a short toast for
 * ShowMessage, or a navigation call on the given controller. selectionMode is fixed at
 * construction and is passed along only in the add-product and product-detail routes. The edit
 * state reuses the add-product route with a ProductId query argument in place of selectMode. A
 * state that matches no branch produces nothing.
 */
package com.velbevel.swiftreceipt.v2.products

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.v2.products.ProductListViewModel.ActionState

import kotlinx.coroutines.flow.FlowCollector

class ProductListActionCollector(
    private val context: Context,
    private val navController: NavHostController,
    private val selectionMode: Boolean,
) : FlowCollector<ActionState> {
    override suspend fun emit(value: ActionState) {
        if (value is ActionState.ShowMessage) {
            Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        } else if (value == ActionState.NavToAddProduct) {
            // With selectionMode false this builds add_product_route?selectMode=false.
            navController.navigate("add_product_route?selectMode=" + selectionMode)
        } else if (value is ActionState.ConfirmProductDeletion) {
            navController.navigate(
                "confirm_product_deletion/" +
                    value.productId,
            )
        } else if (value is ActionState.NavToEditProduct) {
            navController.navigate(
                "add_product_route?ProductId=" +
                    value.productId,
            )
        } else if (value == ActionState.GoBack) {
            navController.popBackStack()
        } else if (value is ActionState.ShowSelectProductOptions) {
            // For productId 42 and selectionMode true the route becomes
            // product_detail_route/42/true.
            navController.navigate(
                "product_detail_route" + "/" +
                    value.productId + "/$selectionMode",
            )
        }
    }
}
