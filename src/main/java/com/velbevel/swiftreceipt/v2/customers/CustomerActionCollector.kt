/*
 * Turns each ActionState from the customer list's view model into a UI effect: a short toast,
 * navigation to a details or add-contact route, or a pop of the back stack. As a FlowCollector it
 * can be passed to a flow's collect, so effects run one at a time in emission order.
 */
package com.velbevel.swiftreceipt.v2.customers

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class CustomerActionCollector(private val context: Context, private val navController: NavHostController): FlowCollector<CustomerListViewModel.ActionState> {

    override suspend fun emit(value: CustomerListViewModel.ActionState) {
        when(value){
            is CustomerListViewModel.ActionState.ShowMessage ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            is CustomerListViewModel.ActionState.NavToCustomerDetails ->
                navController.navigate("customer_details_route/${value.customerId}")
            is CustomerListViewModel.ActionState.NavToAddCustomer ->
                navController.navigate("add_new_contact?isReceipt=${value.isReceipt}&isFromSelection=${value.isSelection}")
            // Selecting a customer returns to the previous screen rather than opening details. Any
            // other ActionState falls to the empty else branch and is ignored.
            CustomerListViewModel.ActionState.OnCustomerSelected -> navController.popBackStack()
            else -> {}
        }
    }
}
