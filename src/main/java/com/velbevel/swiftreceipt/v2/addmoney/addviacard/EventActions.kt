package com.velbevel.swiftreceipt.v2.addmoney.addviacard

/**
 *  Actions:
 *      1. Edit a form field (amount, card name, card number, expiry date, CVC).
 *      2. Click Go back.
 *      3. Click add money, with whether the card should be saved.
 */
sealed class EventActions {
    /**
     * s is the new text, and form names the field it belongs to.
     */
    data class OnFormFieldChanged(val s: String, val form: AddFundViaCardViewModel.FormField) : EventActions()
    object GoBack : EventActions()
    /**
     * Carries the save-card choice as it stood when add money was clicked.
     */
    data class OnAddMoneyClicked(val shouldSaveCard:Boolean) : EventActions()
}
