/*
 * Turns view-model action states into screen effects. GoBack pops the NavController back stack,
 * and ShowError shows its message in a short Toast; as a FlowCollector it can be handed straight
 * to a flow's collect.
 */
package com.velbevel.swiftreceipt.v2.bank

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class SelectBankScreenCollector(private val navController: NavController, private val context: Context) :
    FlowCollector<AllBanksViewModel.ActionState> {
    override suspend fun emit(value: AllBanksViewModel.ActionState) {
        when (value) {
            AllBanksViewModel.ActionState.GoBack -> {
                // The Boolean from popBackStack, which is false when nothing was popped, is
                // ignored here.
                navController.popBackStack()
            }

            is AllBanksViewModel.ActionState.ShowError -> {
                Toast.makeText(
                    context,
                    value.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
