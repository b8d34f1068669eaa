/*
 * Hosts the survey flow as a Compose navigation graph with a survey screen and a success screen,
 * and both hand control back through proceed. proceed asks the injected destination manager which
 * flow comes next. It then starts either the intro onboarding or the main activity and replaces
 * the whole task.
 */
package com.velbevel.swiftreceipt.v2.survey

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.v2.DestinationManager
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import com.velbevel.swiftreceipt.v2.onboard.intro.WalletOnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SurveyActivity : Hilt_SurveyActivity() {

    @Inject
    lateinit var destinationManager: DestinationManager
    /**
     * destinationManager is injected during super.onCreate, so it is set before any screen can
     * call proceed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_view_activity)
        // The layout must contain a view with id composeView, because assigning a missing view to
        // this non-null type throws.
        val composeView: ComposeView = findViewById(R.id.composeView)
        composeView.setContent {
            val navController = rememberNavController()
            // Route strings must match those used when navigating. Only SurveyScreen receives
            // navController, so the success route can be reached only from it.
            NavHost(
                navController,
                startDestination = "surveyScreen"
            ) {
                composable("surveyScreen") {
                    // The view model is scoped to this back-stack entry, so it survives
                    // recomposition and is cleared when the entry is popped.
                    val viewmodel = hiltViewModel<SurveyViewModel>()
                    SurveyScreen(
                        navController = navController,
                        viewModel = viewmodel,
                        onProceed = { proceed() }
                    )
                }
                composable("surveySuccessScreen") {
                    SurveySuccessfulScreen(
                        onProceed = { proceed() }
                    )
                }
            }
        }
    }

    private fun openOnboarding() {
        val intent = Intent(this, IntroActivity::class.java).apply {
            // Clearing the task removes this activity and everything under it, so pressing back on
            // the next screen does not return to the survey.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun openWalletOnboarding() {
        val intent = Intent(this, WalletOnboardingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun openOldVersion() {
        val intent = Intent(this, AddBusinessActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun openNewVersion() {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    fun proceed(){
        // The choice is made at call time, so it reflects the destination manager's state at the
        // moment the user proceeds.
        if (destinationManager.shouldSeeAuthOnBoarding()) openOnboarding() else openNewVersion()
    }
}
