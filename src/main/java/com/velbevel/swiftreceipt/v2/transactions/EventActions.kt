/*
 * Sealed set of screen events; GoBack is its only case.
 */
package com.velbevel.swiftreceipt.v2.transactions

sealed class EventActions {
    object GoBack : EventActions()
}
