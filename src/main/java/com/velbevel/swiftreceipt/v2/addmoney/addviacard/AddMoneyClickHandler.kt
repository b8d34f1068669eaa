/*
 * Wraps onAction in a click callback that reads the save-card toggle's value at click time, not
 * when the callback is built.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.compose.runtime.MutableState

internal fun addMoneyClickHandler(
    onAction: (EventActions) -> Unit,
    saveCardToggleState: MutableState<Boolean>
): () -> Unit =
    { onAction(EventActions.OnAddMoneyClicked(saveCardToggleState.value)) }
