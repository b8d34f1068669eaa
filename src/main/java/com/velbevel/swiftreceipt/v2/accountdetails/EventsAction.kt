/*
 * Closed set of account-details events: close, copy a keyed value, or share a value.
 */
package com.velbevel.swiftreceipt.v2.accountdetails

sealed class EventsAction {
    object OnClose : EventsAction()
    data class CopyDetails(val key: String, val value: String) : EventsAction()
    data class ShareDetails(val value: String) : EventsAction()
}
