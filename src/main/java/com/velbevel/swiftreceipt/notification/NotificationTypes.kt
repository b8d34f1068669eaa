/*
 * Named string values for notification types, here the auth campaign.
 */
package com.velbevel.swiftreceipt.notification

object NotificationTypes {
    const val NOTIFICATION_TYPE_AUTH_CAMPAIGN = "auth_campaign"
}
