/*
 * Sealed set of actions for the currency screen; GoBack is its only case.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency

sealed class SelectCurrencyAction {
    object GoBack : SelectCurrencyAction()
}
