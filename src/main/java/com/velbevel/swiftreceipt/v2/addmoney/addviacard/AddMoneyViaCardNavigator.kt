/*
 * Turns view-model action events into navigation. Success and PIN events each open a route built
 * from their title and message, and every other event is ignored.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

internal class AddMoneyViaCardNavigator(private val navController: NavHostController) :
    FlowCollector<AddFundViaCardViewModel.ActionEvent> {
    override suspend fun emit(value: AddFundViaCardViewModel.ActionEvent) {
        when(value) {
            is AddFundViaCardViewModel.ActionEvent.NavToSuccess -> {
                // Uri.encode escapes slashes, so a title like "Done/OK" becomes "Done%2FOK" and
                // stays one path segment instead of splitting the route.
                navController.navigate("success_screen/" + Uri.encode(value.title) + "/" + Uri.encode(value.message))
            }
            is AddFundViaCardViewModel.ActionEvent.NavToPin -> {
                navController.navigate("enter_pin/" + Uri.encode(value.title) + "/" + Uri.encode(value.message))
            }
            else -> Unit
        }

    }
}
