/*
 * Runs the sign-in and sign-up flow as Compose destinations inside one activity. Intent extras
 * choose the first destination. Forms that need a country read it from the activity-scoped
 * SharedSelectCountryViewModel when they appear, and the SelectCountry destination writes into
 * that view model. The login and OTP screens are handed openMain, which replaces the whole task
 * with MainActivity, and screens that may open first get callbacks that finish the activity when
 * back has nothing to pop.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.v2.more.support.IntentLaunchers
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackScreen
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryScreen
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts sign-up, OTP, login and password reset. Started by IntroActivity (with
 * [IntroActivity.PROCEED_TO_SELECT_ACCOUNT], or "isLogin") and by MainActivity's More screen.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Activity-scoped, so the country picked on "SelectCountry" outlives that destination and is
     * handed to the form it returns to.
     */
    private val sharedSelectCountryViewModel: SharedSelectCountryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLogin = intent.getBooleanExtra(IS_LOGIN, false)
        val proceedToSelectAccount = intent.getBooleanExtra(IntroActivity.PROCEED_TO_SELECT_ACCOUNT, false)
        // Login wins when both extras are set: isLogin true with PROCEED_TO_SELECT_ACCOUNT true
        // starts at "login". With neither, the flow starts at "register" with the business
        // default.
        val startDestination = when {
            isLogin -> "login"
            proceedToSelectAccount -> "select_account_to_create"
            else -> "register"
        }
        // The Compose tree goes into the layout's ComposeView, which is found by id after
        // setContentView.
        setContentView(R.layout.compose_view_activity)
        findViewById<ComposeView>(R.id.composeView).setContent {
            val controller = rememberNavController()
            // Routes passed to navigate must match these strings and their placeholders;
            // "register" alone matches the query route and takes its default accountType.
            NavHost(navController = controller, startDestination = startDestination) {
                composable("login") {
                    val viewModel = hiltViewModel<LoginViewModel>()
                    // LaunchedEffect(Unit) runs again each time this destination re-enters
                    // composition, such as on return from SelectCountry, so the latest pick
                    // reaches the view model.
                    LaunchedEffect(Unit) { viewModel.onCountrySelected(sharedSelectCountryViewModel.selectedCountry) }
                    // isFirstDestination is true only when the activity started at login, where
                    // nothing lies below to pop and altGoBack finishes the activity.
                    LoginScreen(
                        viewModel = viewModel,
                        navController = controller,
                        isFirstDestination = startDestination == "login",
                        altGoBack = { finish() },
                        openMain = { openMain() }
                    )
                }
                composable("select_account_to_create") {
                    // popBackStack returns false when this is the first destination, so back then
                    // closes the activity instead of doing nothing.
                    SelectAccountToCreateScreen(
                        onBackPressed = { if (!controller.popBackStack()) finish() },
                        onProceed = { controller.navigate("register?accountType=${it.name}") },
                        onContactSupport = { controller.navigate("support_and_feedback") }
                    )
                }
                // Customer accounts are not offered yet, so a sign-up opened without a choice
                // is a business one.
                composable(
                    route = "register?accountType={accountType}",
                    arguments = listOf(navArgument("accountType") { defaultValue = AccountType.BUSINESS.name })
                ) {
                    // openedFromIntro is true whenever the activity was not started for login,
                    // whichever route led to this form.
                    val viewModel = hiltViewModel<RegisterViewModel>()
                    LaunchedEffect(Unit) { viewModel.onCountrySelected(sharedSelectCountryViewModel.selectedCountry) }
                    RegisterScreen(
                        viewModel = viewModel,
                        navController = controller,
                        openedFromIntro = !isLogin,
                        activityBackPressed = { finish() }
                    )
                }
                // emailOrPhone and userId keep the default string type; only isNigerian is parsed
                // as a Boolean, so the path must carry true or false there.
                composable(
                    route = "confirmOTP/{emailOrPhone}/{isNigerian}/{userId}",
                    arguments = listOf(navArgument("isNigerian") { type = NavType.BoolType })
                ) {
                    EnterOTPScreen(
                        viewModel = hiltViewModel<EnterOTPViewModel>(),
                        navController = controller,
                        onContactSupportClicked = { IntentLaunchers.openWhatsappSupport(this@AuthActivity) },
                        openMain = { openMain() }
                    )
                }
                composable("resetPassword") {
                    val viewModel = hiltViewModel<ResetPasswordViewModel>()
                    LaunchedEffect(Unit) { viewModel.onCountrySelected(sharedSelectCountryViewModel.selectedCountry) }
                    ResetPasswordScreen(viewModel = viewModel, navController = controller)
                }
                // phone stays a string; isSendToPhone is parsed as a Boolean, so the path must
                // carry true or false there.
                composable(
                    route = "createNewPassword/{phone}/{isSendToPhone}",
                    arguments = listOf(navArgument("isSendToPhone") { type = NavType.BoolType })
                ) {
                    CreatePasswordScreen(
                        viewModel = hiltViewModel<CreatePasswordViewModel>(),
                        navController = controller,
                        onContactSupportClicked = { IntentLaunchers.openWhatsappSupport(this@AuthActivity) }
                    )
                }
                composable("SelectCountry") {
                    // The pick goes to the activity-scoped view model, not back through the nav
                    // stack; the form destinations read it when they re-enter composition.
                    SelectCountryScreen(
                        viewModel = hiltViewModel<SelectCountryViewModel>(),
                        navigator = ComposeActivityNavigationInterOp(controller),
                        onCountrySelected = { sharedSelectCountryViewModel.onCountrySelected(it) }
                    )
                }
                composable("support_and_feedback") {
                    SupportFeedbackScreen(viewModel = hiltViewModel<SupportFeedbackViewModel>(), controller)
                }
            }
        }
    }

    /**
     * After login or OTP: MainActivity as the only activity left, told to fetch the account's data.
     */
    private fun openMain() {
        // CLEAR_TASK with NEW_TASK removes every activity in the task, IntroActivity included, so
        // back from MainActivity cannot return here.
        Intent(this, MainActivity::class.java).apply {
            putExtra(MainActivity.IS_FROM_SIGNUP_OR_LOGIN, true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
        finish()
    }

    companion object {
        /**
         * Boolean extra read in onCreate; when it is absent or false, PROCEED_TO_SELECT_ACCOUNT
         * decides the start.
         */
        const val IS_LOGIN = "isLogin"
    }
}
