/*
 * Closed set of action events whose only case is GoBack.
 */
package com.velbevel.swiftreceipt.v2.savedaccount

sealed class ActionEvent {
    object GoBack : ActionEvent()
}
