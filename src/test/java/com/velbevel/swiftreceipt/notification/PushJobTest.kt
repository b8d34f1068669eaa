/*
 * Builds a FirebaseCloudMessaging service through Robolectric for each push, hands it a
 * RemoteMessage made from a Bundle of string entries, and inspects what the NotificationManager
 * shadow recorded: the title, the channel, and the Intent kept in each notification's
 * contentIntent. The app under test is SwiftReceiptApp, run by AppTestRunner.
 */
package com.velbevel.swiftreceipt.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.SplashActivity
import com.velbevel.swiftreceipt.SwiftReceiptApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22: an FCM push as the service receives it. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class PushJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A fresh service per push, created so onCreate has run before onMessageReceived is called.
     */
    private fun push(vararg entries: Pair<String, String>) =
        Robolectric.buildService(FirebaseCloudMessaging::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { entries.forEach { (k, v) -> putString(k, v) } }))

    @Test
    fun aPushWithTitleAndBodyPostsANotificationThatOpensSplashWithItsType() {
        // The gcm.n. keys are where RemoteMessage reads a notification's title and body from;
        // notification_type is a plain data entry that the tap intent carries on as an extra.
        push("gcm.n.e" to "1", "gcm.n.title" to "New feature", "gcm.n.body" to "Try invoices", "notification_type" to "auth_campaign")
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New feature", shadowOf(posted).contentTitle)
        // savedIntent is the Intent the PendingIntent was made from, so its component and extras
        // are what a tap would deliver.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("auth_campaign", tap.getStringExtra("notification_type"))
        assertEquals("Try invoices", tap.getStringExtra("notification_body"))
        assertEquals("Default channel", manager.getNotificationChannel(app.getString(com.velbevel.swiftreceipt.R.string.default_notification_channel_id)).name)

        // Without a body (or a data-only message) nothing is posted.
        push("gcm.n.e" to "1", "gcm.n.title" to "Only a title")
        push("notification_type" to "auth_campaign")
        // Only the first push's notification is there.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun twoPushesBeforeATapEachOpenSplashWithTheirOwnExtras() {
        push("gcm.n.e" to "1", "gcm.n.title" to "Monthly summary", "gcm.n.body" to "12 receipts this month")
        push("gcm.n.e" to "1", "gcm.n.title" to "Sign up", "gcm.n.body" to "Make your account", "notification_type" to "auth_campaign")
        // Keyed by title, each tap intent is read on its own; if both notifications shared one
        // PendingIntent, one set of extras would show up on both.
        val taps = shadowOf(manager).allNotifications.associate { shadowOf(it).contentTitle to shadowOf(it.contentIntent).savedIntent }
        assertEquals("auth_campaign", taps.getValue("Sign up").getStringExtra("notification_type"))
        assertEquals("12 receipts this month", taps.getValue("Monthly summary").getStringExtra("notification_body"))
    }
}
