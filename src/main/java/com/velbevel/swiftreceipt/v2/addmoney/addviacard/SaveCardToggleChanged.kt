/*
 * Writes each toggle change into the shared state, which addMoneyClickHandler reads when add money
 * is clicked.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.compose.runtime.MutableState

internal fun saveCardToggleChanged(saveCardToggleState: MutableState<Boolean>): (Boolean) -> Unit =
    { saveCardToggleState.value = it }
