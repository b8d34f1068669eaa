/*
 * Logs the user out by clearing stored session data and the cart, updating topic subscriptions,
 * resetting crash and analytics identity, and cancelling the background syncers.
 */
package com.velbevel.swiftreceipt.token

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class LogoutUseCase @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val tracker: Tracker,
    private val activitySyncer: ActivitySyncer,
    private val updateProfileSyncer: UpdateProfileSyncer,
    private val cartDataStore: CartDataStore,
    private val fcmTopicSubscriptionManager: FirebaseTopicSubscriptionManager
) {
    fun logout() {
        // runBlocking makes logout block the calling thread until these suspend calls finish.
        runBlocking {
            // Read before logOut runs, so the stored company id (null if none) is still available
            // for the subscription step.
            val companyId = sharedPrefsRepository.fetchCompany()?.id
            sharedPrefsRepository.logOut()
            cartDataStore.clearAll()

            // The manager is invoked as a function with the possibly-null company id.
            fcmTopicSubscriptionManager(companyId)
        }
        FirebaseCrashlytics.getInstance().setUserId("")
        tracker.trackEvent("Logout - Completed")
        runBlocking { tracker.clearUser() }

        // Syncers are cancelled only after the stored data is cleared.
        updateProfileSyncer.cancel()
        activitySyncer.cancel()
    }
}
