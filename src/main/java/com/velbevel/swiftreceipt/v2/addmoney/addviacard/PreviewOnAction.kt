/*
 * Action handler that accepts any EventActions and ignores it, so nothing is dispatched.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

internal val previewOnAction = { event: EventActions -> }
