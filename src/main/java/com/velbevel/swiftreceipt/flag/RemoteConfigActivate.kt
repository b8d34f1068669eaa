/*
 * Sets up Firebase Remote Config when invoked: it sets a 300-second minimum fetch interval,
 * registers defaults from an XML resource, then fetches and activates remote values. Fetch
 * failures are recorded to Crashlytics and are not rethrown.
 */
package com.velbevel.swiftreceipt.flag

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.velbevel.swiftreceipt.R

class RemoteConfigActivate {
    /**
     * Lazy, so Firebase.remoteConfig is first read on the first invoke, not when the class is
     * constructed.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    /**
     * Applies the fetch settings, asynchronously sets RemoteConfig defaults from the
     * remote_config_default.xml file, then fetches and activates the remote values
     */
    operator fun invoke() {
        // The settings and defaults calls return tasks that are not awaited before the fetch below
        // starts.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 300L })
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        try {
            remoteConfig.fetchAndActivate()
                .addOnFailureListener { e -> FirebaseCrashlytics.getInstance().recordException(e) }
        } catch (e: FirebaseRemoteConfigFetchThrottledException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
