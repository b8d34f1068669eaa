/*
 * Hosts the Compose settings screen in an activity. It passes the screen a view model scoped to
 * this activity and a navigator whose back action goes to the activity's own back handling.
 */
package com.velbevel.swiftreceipt.v2.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.velbevel.swiftreceipt.compose_activity_nav.ActivityNavigator
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.v2.more.SettingsScreen
import com.velbevel.swiftreceipt.v2.more.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity: Hilt_SettingsActivity() {
    /**
     * The viewModels() delegate creates this lazily and keeps the same instance across
     * configuration changes while the activity is alive.
     */
    val viewModel: SettingsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingsScreen(
                viewModel = viewModel,
                navigator = ComposeActivityNavigationInterOp(
                    activityNavigator = object : ActivityNavigator{
                        override fun onBackPressed() {
                            // The qualified this is needed because a plain this here would refer
                            // to the anonymous navigator object.
                            this@SettingsActivity.onBackPressed()
                        }
                    }
                )
            )
        }
    }

}
