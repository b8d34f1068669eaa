/*
 * Keys for notification type, title and body in payloads and intent extras.
 */
package com.velbevel.swiftreceipt.notification

object NotificationConstants {
    const val NOTIFICATION_TYPE = "notification_type"
    const val NOTIFICATION_TITLE = "notification_title"
    const val NOTIFICATION_BODY = "notification_body"
}
