/*
 * Click callback that asks onAction to open the saved-account selection screen; it takes no input
 * and holds no state.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

// Handlers
internal class NavToSelectSavedAccountClick(private val onAction: (EventActions) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(EventActions.NavToSelectSavedAccountScreen)
    }

}
