/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * SplashActivity when tapped. onMessageReceived acts only when the message has a notification part
 * with both a title and a body. It passes them to sendNotification, adding the data payload's
 * notification_type value whenever any data is present. sendNotification copies these values into
 * the launch intent as extras, ensures the default channel exists on Android O and later, and
 * posts the notification under a random id.
 */
package com.velbevel.swiftreceipt.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SplashActivity
import kotlin.random.Random

class FirebaseCloudMessaging : FirebaseMessagingService() {
    // [START receive_message]
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message missing either the title or the body, including a data-only message, is
        // dropped here and shows nothing.
        remoteMessage.notification?.title?.let { title ->
            remoteMessage.notification?.body?.let { body ->

                if (remoteMessage.data.isNotEmpty()) {
                    // Handle data payload of FCM messages.
                    val notificationType =
                        remoteMessage.data[NotificationConstants.NOTIFICATION_TYPE]
                    // The type can still be null when the data map lacks the notification_type
                    // key, in which case sendNotification adds no type extra.
                    sendNotification(title, body, notificationType)
                } else {
                    // Send notification
                    sendNotification(title, body)
                }
            }
        }
    }
    // [END receive_message]

    private fun sendNotification(
        title: String,
        body: String,
        extra: String? = null
    ) {
        val intent = Intent(this, SplashActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK makes the tap start SplashActivity as the root of
            // a fresh task, discarding any activities already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            extra?.let {
                putExtra(NotificationConstants.NOTIFICATION_TYPE, it)
            }
            // Title and body are always passed along, so the launched screen can read them under
            // the NotificationConstants keys.
            putExtra(NotificationConstants.NOTIFICATION_TITLE, title)
            putExtra(NotificationConstants.NOTIFICATION_BODY, body)
        }

        // A random id gives each message its own notification instead of replacing the last one.
        // It is also the request code, so each notification gets its own PendingIntent (with its
        // own extras); FLAG_ONE_SHOT lets the intent be sent only once.
        val notificationId = Random.nextInt()
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // The same channel id serves the builder and the channel created below, so both must keep
        // using this one resource.
        val channelId =
            this.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This runs for every message, and creating a channel whose id already exists does not
            // add a second channel.
            val channel = NotificationChannel(
                channelId,
                "Default channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
