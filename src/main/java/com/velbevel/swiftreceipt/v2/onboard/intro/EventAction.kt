/*
 * Sealed class whose only two subclasses are singleton event objects.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

sealed class EventAction {
    object OnSignClicked: EventAction()
    object OnCreateAccount: EventAction()
}
