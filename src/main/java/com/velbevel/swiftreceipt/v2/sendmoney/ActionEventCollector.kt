/*
 * Collects view-model action events from a flow and turns the two navigation events into
 * NavHostController route navigation; every other event kind is ignored.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class ActionEventCollector (private val navController: NavHostController) : FlowCollector<SendMoneyViewModel.ActionEvent> {
    override suspend fun emit(value: SendMoneyViewModel.ActionEvent) {
        when(value) {
            is SendMoneyViewModel.ActionEvent.NavToPin -> {
                // Title and message fill the two path segments after the route prefix, in that
                // order, so the destination route needs two matching arguments.
                navController.navigate("enter_pin/${value.title}/${value.message}")
            }
            is SendMoneyViewModel.ActionEvent.NavToSuccess -> {
                navController.navigate("success_screen/${value.title}/${value.message}")
            }
            else -> {}
        }
    }
}
