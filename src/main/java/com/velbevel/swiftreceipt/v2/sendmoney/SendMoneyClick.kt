/*
 * Click callback that starts a transfer by sending an OnSendMoney action to onAction.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.runtime.MutableState

internal class SendMoneyClick (
    private val onAction: (EventActions) -> Unit,
    private val saveAccountToggle: MutableState<Boolean>
) : () -> Unit {
    /**
     * The toggle is read at click time, not at construction, so the action carries the switch
     * position current when the user taps.
     */
    override fun invoke() {
        onAction(
            EventActions.OnSendMoney(
                shouldSaveAccount = saveAccountToggle.value
            )
        )
    }
}
