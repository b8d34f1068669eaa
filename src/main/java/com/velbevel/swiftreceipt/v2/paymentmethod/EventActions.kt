package com.velbevel.swiftreceipt.v2.paymentmethod

/**
 * What ChoosePaymentMethodViewModel asks the screen to do; PaymentActionCollector handles each.
 */
sealed class EventActions {
    data class ToastError(val message: String) : EventActions()
    object NavigateBack : EventActions()
    data class SavePaymentLink(val url: String) : EventActions()
}
