package com.velbevel.swiftreceipt.v2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

class DestinationManager @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val remoteConfig: FirebaseRemoteConfig
) {
    /**
     * Onboarding is shown only while no user is logged in.
     */
    fun shouldSeeAuthOnBoarding(): Boolean{
        return !sharedPrefsRepository.isLoggedIn()
    }

    // An update is forced when the remotely configured minimum version is above 1.0.
    fun shouldForceUpdate(): Boolean {
        // Remote Config yields 0.0 for an unset or non-numeric key, so no update is forced then.
        return 1.0 < remoteConfig.getDouble("minimum_allowed_version_android")
    }
}
