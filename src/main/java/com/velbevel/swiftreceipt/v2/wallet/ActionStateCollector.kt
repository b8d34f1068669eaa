/*
 * Handles each action state emitted by the wallet view model. A create-PIN state moves to a fixed
 * route, and a message state shows a short toast.
 */
package com.velbevel.swiftreceipt.v2.wallet

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

class ActionStateCollector(
    private val navController: NavHostController,
    private val context: Context
) : FlowCollector<WalletScreenViewModel.ActionState> {
    override suspend fun emit(value: WalletScreenViewModel.ActionState) {
        // Any other state is ignored, so this collector only navigates or shows toasts.
        when(value) {
            is WalletScreenViewModel.ActionState.NavToCreatePin -> {
                navController.navigate("createNewPassword/phone/true/true")
            }

            is WalletScreenViewModel.ActionState.ShowMessage -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }
}
