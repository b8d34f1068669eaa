/*
 * Shows the onboarding intro screen in Compose and routes the user onward from it. onCreate sets
 * the layout and shows a login toast when the activity was launched through newIntent with
 * fromTokenExpiry set. It then hosts a one-destination NavHost whose two buttons lead to
 * AuthActivity. proceed first records in shared preferences that onboarding was seen, and when. It
 * then starts AuthActivity with the select-account flag, or, for NavToMain, a home activity chosen
 * by NewVersionManager with the task cleared.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.NewVersionManager
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    @Inject
    lateinit var newVersionManager: NewVersionManager

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPreferences: SharedPrefsRepository

    companion object {
        private const val KEY_FROM_TOKEN_EXPIRY = "key.from.token.expiry"

        const val PROCEED_TO_SELECT_ACCOUNT = "proceedToSelectAccount"

        /**
         * The flag defaults to false, so callers that leave it out get no login toast.
         */
        fun newIntent(context: Context, fromTokenExpiry: Boolean = false): Intent {
            return Intent(context, IntroActivity::class.java).apply {
                putExtra(KEY_FROM_TOKEN_EXPIRY, fromTokenExpiry)
            }
        }
    }

    /**
     * Destinations that proceed can route to; NavToAuth carries the remote-config flag that
     * AuthActivity receives under PROCEED_TO_SELECT_ACCOUNT.
     */
    sealed class NavAction {
        data class NavToAuth(
            val shouldOpenSelectAccount: Boolean
        ) : NavAction()

        object NavToMain : NavAction()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_view_activity)
        // The lambda runs only when the launching intent carries the token-expiry extra as true.
        fromTokenExpiry {
            Toast.makeText(this, "You need to log in to continue", Toast.LENGTH_SHORT).show()
        }

        findViewById<ComposeView>(R.id.composeView).setContent {
            NavHost(navController = rememberNavController(), startDestination = "onboard") {
                composable("onboard") {
                    // Create-account goes through proceed, so the onboarding-seen flag and time
                    // are saved; login starts AuthActivity directly with isLogin true and saves
                    // neither.
                    IntroDetailScreen(
                        onCreateAccountClicked = {
                            proceed(NavAction.NavToAuth(remoteConfig.getBoolean("show_select_account_screen")))
                        },
                        onLoginClicked = {
                            val nextActivityIntent = Intent(this@IntroActivity, AuthActivity::class.java)
                            nextActivityIntent.putExtra("isLogin", true)
                            startActivity(nextActivityIntent)
                        }
                    )
                }
            }
        }
    }

    private fun openOldVersion() {
        Intent(this@IntroActivity, AddBusinessActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes the existing task, including this activity, so back
            // does not return to onboarding.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    private fun openNewVersion() {
        Intent(this@IntroActivity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }


    internal fun proceed(navAction: NavAction) {
        // These writes come before the when, so every NavAction records onboarding as seen,
        // stamped with the current epoch milliseconds.
        sharedPreferences.setUserHasSeenAuthOnboarding()
        sharedPreferences.setLastSeenAuthOnboardScreenTime(System.currentTimeMillis())

        when (navAction) {
            is NavAction.NavToAuth -> {
                val nextActivityIntent = Intent(this@IntroActivity, AuthActivity::class.java)
                nextActivityIntent.putExtra(
                    PROCEED_TO_SELECT_ACCOUNT,
                    navAction.shouldOpenSelectAccount
                )
                startActivity(nextActivityIntent)
            }

            is NavAction.NavToMain -> {
                // NewVersionManager alone picks MainActivity or AddBusinessActivity; both paths
                // clear the task the same way.
                if (newVersionManager.shouldUseNewVersion()) {
                    openNewVersion()
                } else {
                    openOldVersion()
                }
            }
        }
    }

    private fun fromTokenExpiry(function: () -> Unit) {
        // The intent?. call together with == true treats a missing intent or a missing extra as
        // false.
        val fromTokenExpiry = intent?.getBooleanExtra(KEY_FROM_TOKEN_EXPIRY, false) == true
        if (fromTokenExpiry) {
            function()
        }
    }
}
