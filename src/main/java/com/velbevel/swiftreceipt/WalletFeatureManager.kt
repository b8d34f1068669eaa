/*
 * Decides whether the wallet screen is shown, and a logged-out user never sees it.
 */
package com.velbevel.swiftreceipt

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

class WalletFeatureManager @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val sharedPrefsRepository: SharedPrefsRepository
) {

    fun shouldShowWallet(): Boolean {
        // Debug builds skip the remote-config flag "show_wallet_screen_feature", while other
        // builds need both that flag and a login.
        return if (Utils.isDebugBuild() && sharedPrefsRepository.isLoggedIn()) {
            true
        } else {
            remoteConfig.getBoolean("show_wallet_screen_feature") && sharedPrefsRepository.isLoggedIn()
        }
    }
}
