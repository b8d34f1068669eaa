/*
 * Holds an OTP and a PIN as two non-null strings.
 */
package com.velbevel.swiftreceipt.data.remote.requests

data class CreateTransactionPinRequest(
    val otp: String,
    val pin: String
)
