package com.velbevel.swiftreceipt.v2.addmoney

/**
 * Events of the add-via-bank-transfer screen.
 */
sealed class EventAction {
    object NavBack : EventAction()
    data class CopyDetails(val key: String, val value: String) : EventAction()
}
