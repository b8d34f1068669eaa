/*
 * Lists the closed set of user events that the send money screen can raise.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

sealed class EventActions {
    object GoBack : EventActions()
    object NavToSelectSavedAccountScreen : EventActions()
    data class OnSendMoney(val shouldSaveAccount: Boolean) : EventActions()
    /**
     * Pairs the new text with the field it changed.
     */
    data class OnFormFieldChanged(
        val value: String,
        val form: SendMoneyViewModel.FormField
    ) : EventActions()
}
