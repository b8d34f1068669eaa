/*
 * Shows the upsell screen in a Compose view inside an XML layout, and when the screen reports
 * proceed it starts MainActivity as a fresh task.
 */
package com.velbevel.swiftreceipt.v2.upsell

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.v2.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpSellActivity : Hilt_UpSellActivity() {

    /**
     * viewModels() scopes this to the activity, so it persists across configuration changes.
     */
    private val viewModel: UpSellViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before findViewById, which looks up composeView in this inflated layout.
        setContentView(R.layout.compose_view_activity)

        findViewById<ComposeView>(R.id.composeView).setContent {
            QuickReceiptTheme(
                optionalStatusBarColor = orange
            ) {
                UpSellScreen(
                    viewModel = viewModel,
                    onProceed = { openNewVersion() }
                )
            }
        }
    }

    private fun openNewVersion() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK drops the task's existing activities, so Back from
            // MainActivity does not return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
