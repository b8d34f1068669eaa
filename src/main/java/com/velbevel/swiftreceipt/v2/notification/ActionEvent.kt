/*
 * Sealed event hierarchy whose only case, GoBack, carries no data.
 */
package com.velbevel.swiftreceipt.v2.notification

sealed class ActionEvent {
    object GoBack : ActionEvent()
}
