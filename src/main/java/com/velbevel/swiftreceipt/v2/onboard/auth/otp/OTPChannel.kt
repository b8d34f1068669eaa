/*
 * Maps each OTP delivery channel to the method string it carries.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

enum class OTPChannel(val method: String) {
    Call("voice"),
    Text("sms"),
    Whatsapp("whatsapp"),
    Email("email")
}
