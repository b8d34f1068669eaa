/*
 * Closed set of user inputs that the PIN entry screen can emit.
 */
package com.velbevel.swiftreceipt.v2.setpin

sealed class PinUIEvent{
    data class OnDigitClicked(val digit: String): PinUIEvent()
    object OnBackSpaceClicked: PinUIEvent()
    object GoBack: PinUIEvent()
    object OnContinueClicked: PinUIEvent()
}
