/*
 * Sealed set of UI events whose only member is Continue.
 */
package com.velbevel.swiftreceipt.v2.wallet

sealed class EventAction {
    object Continue : EventAction()
}
