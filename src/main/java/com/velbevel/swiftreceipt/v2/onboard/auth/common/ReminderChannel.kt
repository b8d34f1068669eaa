/*
 * Enum of four contact channels: Call, Text, Whatsapp and Email.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.common

enum class ReminderChannel {
    Call, Text, Whatsapp, Email
}
