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
    /**
     * Any action not matched below is ignored.
     */
    override suspend fun emit(value: ActionState) {
        val action = value
        if (action is ActionState.ShowMessage) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, (action as ActionState.ShowMessage).message, 0).show()
        } else if (action == ActionState.NavToAddProduct) {
            // Add and edit share one route; add passes selectMode, edit passes ProductId.
            navController.navigate("add_product_route?selectMode=" + selectionMode)
        } else if (action is ActionState.ConfirmProductDeletion) {
            navController.navigate(
                "confirm_product_deletion/" +
                    (action as ActionState.ConfirmProductDeletion).productId,
            )
        } else if (action is ActionState.NavToEditProduct) {
            navController.navigate(
                "add_product_route?ProductId=" +
                    (action as ActionState.NavToEditProduct).productId,
            )
        } else if (action == ActionState.GoBack) {
            navController.popBackStack()
        } else if (action is ActionState.ShowSelectProductOptions) {
            // Builds e.g. product_detail_route/42/true, with the selection flag as the last
            // segment.
            navController.navigate(
                "product_detail_route" + "/" +
                    (action as ActionState.ShowSelectProductOptions).productId + "/$selectionMode",
            )
        }
    }
}
