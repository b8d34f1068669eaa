/*
 * Keeps this device's Firebase Cloud Messaging topic subscriptions in line with the stored login
 * state. When logged in, it joins the registered channel and, if an id is given, a per-id topic,
 * then leaves the unregistered channel. When logged out, it does the reverse. Each request is
 * asynchronous, and its outcome is only logged.
 */
package com.velbevel.swiftreceipt

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

class FirebaseTopicSubscriptionManager @Inject constructor(
    private val fcm: FirebaseMessaging,
    private val sharedPrefsRepository: SharedPrefsRepository
) {
    operator fun invoke(id: String? = null) {
        if (sharedPrefsRepository.isLoggedIn()) {
            // Example: an id of "42" subscribes to "QuickReceipt_42". A null or empty id skips the
            // per-id topic in both branches.
            if (!id.isNullOrEmpty()) subscribe("QuickReceipt_$id")
            subscribe(REGISTERED_CHANNEL)
            unsubscribe(UNREGISTERED_CHANNEL)
        } else {
            subscribe(UNREGISTERED_CHANNEL)
            unsubscribe(REGISTERED_CHANNEL)
            if (!id.isNullOrEmpty()) unsubscribe("QuickReceipt_${id}")
        }
    }

    private fun subscribe(topic: String) {
        // Returns immediately. The listener later logs whether the subscription succeeded, and
        // nothing retries it on failure.
        fcm.subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed"
                if (!task.isSuccessful) msg = "Subscribe failed"
                Log.d("FCM_TOKEN_SUBSCRIBE", msg)
            }
    }

    private fun unsubscribe(topic: String) {
        fcm.unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "UnSubscribed"
                if (!task.isSuccessful) msg = "UnSubscribed failed"
                Log.d("FCM_TOKEN_SUBSCRIBE", msg)
            }
    }

    companion object {
        const val REGISTERED_CHANNEL = "QuickReceiptRegisteredChannel"
        const val UNREGISTERED_CHANNEL = "QuickReceiptUnRegisteredChannel"
    }
}
