/*
 * Dispatches wallet screen events. Navigation events go to fixed routes on the NavHostController,
 * and refresh and set-PIN events are passed to the view model.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.navigation.NavHostController

class WalletEventHandler(
    private val navController: NavHostController,
    private val viewModel: WalletScreenViewModel
) : (EventActions) -> Unit {
    override fun invoke(action: EventActions) {
        when (action) {
            EventActions.NavToAccountDetails -> {
                navController.navigate("account_details")
            }
            EventActions.NavToFundWallet -> {
                navController.navigate("fund_wallet")
            }
            EventActions.NavToTransferMoney -> {
                navController.navigate("send_money")
            }
            is EventActions.NavToCreatePin -> {
                // Title and subtitle go into the route as they are, so a title A and a subtitle B
                // give enter_pin/A/B.
                navController.navigate("enter_pin/${action.title}/${action.subtitle}")
            }
            EventActions.NavToAllTransactions -> {
                navController.navigate("all_transactions")
            }
            EventActions.NavToNotifications -> {
                navController.navigate("notifications")
            }
            // Refresh and set-PIN events change no route here and only call into the view model.
            EventActions.SwipeToRefresh -> {
                viewModel.onRefresh()
            }
            EventActions.SetTransactionPin -> {
                viewModel.onSetTransactionPin()
            }
            else -> {}
        }
    }
}
