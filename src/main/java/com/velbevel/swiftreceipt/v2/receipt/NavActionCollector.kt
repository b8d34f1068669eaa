/*
 * Maps each NavActionState emitted by a flow to one navigate call on the NavHostController,
 * putting isReceipt into every route string; any state other than the five checked here causes no
 * navigation.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel.NavActionState
import kotlinx.coroutines.flow.FlowCollector

internal class NavActionCollector(
    private val navController: NavHostController,
    private val isReceipt: Boolean,
    private val viewModel: ReceiptViewModel
) : FlowCollector<NavActionState> {
    override suspend fun emit(
        value: NavActionState
    ) {
        if (value == NavActionState.NavToCreateCustomer) {
            // For isReceipt=false the route becomes
            // add_new_contact?isReceipt=false&isFromForm=true.
            navController.navigate("add_new_contact?isReceipt=$isReceipt&isFromForm=true")
        } else {
            if (value == NavActionState.NavToCustomerList) {
                navController.navigate("selectCustomer/$isReceipt")
            } else {
                if (value == NavActionState.NavToAddProduct) {
                    navController.navigate("add_product_route?selectMode=true&isReceipt=$isReceipt&fromForm=true")
                } else {
                    if (value == NavActionState.NavToProductList) {
                        navController.navigate("selectProduct/$isReceipt")
                    } else {
                        // Checked by type rather than equality; the view model's
                        // navigateToShippingDetails runs before the route change, and with
                        // isReceipt=true the route is shippingDetails/true.
                        if (value is NavActionState.NavToShippingDetails) {
                            viewModel.navigateToShippingDetails()
                            navController.navigate("shippingDetails/${isReceipt}")
                        }
                    }
                }
            }
        }
    }
}
