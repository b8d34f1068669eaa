/*
 * Click handler that sends the SelectCountry action to onAction and does nothing else.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

internal class SelectCountryAction(private val onAction: (RegisterAction) -> Unit) : () -> Unit {
    override fun invoke() = onAction(RegisterAction.SelectCountry)
}
