/*
 * A no-op action callback that discards every EnterOTPAction passed to it.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

val IgnoreOtpAction: (EnterOTPAction) -> Unit = {}
