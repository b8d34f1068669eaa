/*
 * Sealed set of wallet events: singleton objects for navigation, refresh and pin setup, plus
 * NavToCreatePin, which carries a title and subtitle.
 */
package com.velbevel.swiftreceipt.v2.wallet

sealed class EventActions {
    object NavToNotifications : EventActions()
    object NavToAccountDetails : EventActions()
    object NavToFundWallet : EventActions()
    object NavToTransferMoney : EventActions()
    object NavToAllTransactions : EventActions()
    object SwipeToRefresh : EventActions()
    object SetTransactionPin : EventActions()
    data class NavToCreatePin(val title: String, val subtitle: String) : EventActions()
}
