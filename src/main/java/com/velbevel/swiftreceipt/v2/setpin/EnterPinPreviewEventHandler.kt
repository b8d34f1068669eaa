/*
 * Accepts each PinUIEvent and does nothing with it, ignoring every event.
 */
package com.velbevel.swiftreceipt.v2.setpin

internal val EnterPinPreviewEventHandler: (PinUIEvent) -> Unit =
    {}
