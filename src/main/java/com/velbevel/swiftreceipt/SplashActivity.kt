/*
 * Shows the launch screen, waits for the view model to choose a starting destination, then routes
 * there: the intro flow, the main screen, or a dialog that sends the user to the store listing.
 * The view model publishes a single NavToApp value; the activity observes it and maps each
 * destination to one private routing method. Both screen routes clear the task, so Back cannot
 * return to the launch screen.
 */
package com.velbevel.swiftreceipt

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    companion object {
        const val FROM_PUSH_NOTIFICATION = "from_push_notification"
    }

    private val viewModel : SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QuickReceiptTheme {}
            lifecycleScope.launchWhenCreated {
                // Observing with the activity as lifecycle owner delivers the value only while the
                // activity is at least started, and the view model keeps its pending choice across
                // a configuration change.
                viewModel.actionState.observe(this@SplashActivity) {
                    when (it) {
                        is SplashViewModel.ActionState.NavToApp -> when (it.destination) {
                            SplashViewModel.SPLASH_DESTINATION.AUTH_ON_BOARDING -> openOnboarding()
                            SplashViewModel.SPLASH_DESTINATION.NEW_VERSION -> openNewVersion()
                            SplashViewModel.SPLASH_DESTINATION.FORCE_UPDATE -> showForcedUpdateDialog()
                        }

                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed with Back or by tapping outside, and both buttons finish the
     * activity, so the app closes whichever button is chosen.
     */
    private fun showForcedUpdateDialog() {
        AlertDialog.Builder(this)
            .setMessage("You need to update your app to continue using it")
            .setPositiveButton("Update") { dialog, which ->
                fun Context.openPlayStore(packageName: String) {
                    // The market scheme opens the store app directly; if no app handles it,
                    // startActivity throws ActivityNotFoundException and the web listing is opened
                    // instead.
                    val uri = "market://details?id=$packageName".toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        // NEW_TASK is set because the store screen is started as a separate task
                        // from this app's own activities.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=$packageName".toUri()
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                        startActivity(intent)
                    }
                }
                // This is the installed app's own package name, so the store listing shown is the
                // one for this app.
                val packageName = packageName
                openPlayStore(packageName)
                finish()

            }
            .setNegativeButton("Cancel") { dialog, which ->
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun openOnboarding() {
        val intent = Intent(this, IntroActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the splash and any other activity in the task, so the
        // intro becomes the only screen on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openNewVersion() {
        val intent = Intent(this, MainActivity::class.java)
        // Same flags as onboarding, so the main screen starts as the root of a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
