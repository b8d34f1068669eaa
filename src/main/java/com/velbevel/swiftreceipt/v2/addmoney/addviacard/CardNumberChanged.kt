/*
 * Forwards each text change to onAction as a CardNumber form-field event.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

internal fun cardNumberChanged(onAction: (EventActions) -> Unit): (String) -> Unit =
    { onAction(EventActions.OnFormFieldChanged(it, AddFundViaCardViewModel.FormField.CardNumber())) }
