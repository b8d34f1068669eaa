/*
 * Shows a wallet onboarding screen inside a Compose navigation host whose only route is that
 * screen. When the screen calls onProceed, the activity stores in shared preferences that the user
 * has seen the onboarding. It then starts MainActivity in a new task and clears the current one,
 * so Back does not lead here again.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.v2.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletOnboardingActivity: Hilt_WalletOnboardingActivity() {

    @Inject
    lateinit var sharedPrefsRepository: SharedPrefsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a ComposeView with id composeView, or findViewById returns null
        // and the setContent call throws.
        setContentView(R.layout.compose_view_activity)

        findViewById<ComposeView>(R.id.composeView).setContent {
            val navController = rememberNavController()

            NavHost(navController = navController, startDestination = "walletOnboard") {
                composable("walletOnboard") {
                    // The flag is written before the task is cleared, so it is already stored when
                    // this activity goes away.
                    WalletOnboardingScreen(
                        onProceed = {
                            sharedPrefsRepository.setUserHasSeenWalletOnboarding()

                            // Start MainActivity as the root of a fresh task
                            val intent = Intent(this@WalletOnboardingActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    )
                }
            }
        }
    }

}
