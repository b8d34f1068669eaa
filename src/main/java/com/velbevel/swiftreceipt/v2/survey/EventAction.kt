/*
 * Closed set of survey flow actions, of which only Continue exists.
 */
package com.velbevel.swiftreceipt.v2.survey

sealed class EventAction {
    object Continue: EventAction()
}
