/*
 * A no-op action handler that ignores every RegisterAction it receives.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

private object RegisterPreviewActionHandler : (RegisterAction) -> Unit {
    override fun invoke(p1: RegisterAction) {
    }
}
