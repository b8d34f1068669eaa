/*
 * Click handler that sends the Login action to onAction and does nothing else.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

internal class LoginAction(private val onAction: (RegisterAction) -> Unit) : () -> Unit {
    override fun invoke() = onAction(RegisterAction.Login)
}
