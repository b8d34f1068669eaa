/*
 * Shows the create-password step of onboarding, where the user enters a one-time code plus a new
 * password twice and can ask for the code to be resent by another method. CreatePasswordScreen
 * reads the view model's state flows and passes their current values to the stateless
 * CreateNewPasswordContent, which sends user events back through a CreatePasswordActionHandler.
 * One-off actions from the view model go to a CreatePasswordActionCollector. That collector shares
 * the navigation controller, coroutine scope, scaffold state and bottom-sheet state with this
 * screen. The sheet's visibility also controls how back presses are routed.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.bottomSheetShapes
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SelectSendMethodTypeContent
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it owns the sheet, scaffold and coroutine scope, so the content below can
 * stay free of view model references.
 */
@ExperimentalAnimationApi
@Composable
fun CreatePasswordScreen(
    viewModel: CreatePasswordViewModel,
    navController: NavHostController,
    onContactSupportClicked: () -> Unit,
) {
    // Each collectAsState wraps a flow in Compose State, so reading .value below recomposes this
    // screen whenever the view model emits a new value.
    val otp = viewModel.otp.collectAsState()
    val password = viewModel.password.collectAsState()
    val newPassword = viewModel.newPasswordDuplicate.collectAsState()
    val isLoading = viewModel.loadingState.collectAsState()
    val remainingTime = viewModel.remainingTime.collectAsState()
    val isTimerRunning = viewModel.isTimerRunning.collectAsState()
    val message = viewModel.messageViewState.collectAsState()
    val inputFieldLabel = viewModel.inputFieldState.collectAsState()
    val isOTPCardShown = viewModel.isOTPCardShown.collectAsState()

    // The sheet starts hidden. The same state object goes to the action collector, the back
    // handler and every resend action, so any of them can open or close the one sheet.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so recompositions do not restart the collection. It starts once when the
    // screen enters composition and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(CreatePasswordActionCollector(navController, scope, scaffoldState, sheetState))
    }
    // While the sheet is shown, back presses close it instead of leaving the screen
    LaunchedEffect(sheetState.isVisible) {
        // Keyed on isVisible, so this reruns on every open or close and turns the navigation
        // controller's back handling off while the sheet is up.
        navController.enableOnBackPressed(!sheetState.isVisible)
    }

    // Enabled only while the sheet is visible. Hiding is a suspending animation, so it is launched
    // in the remembered scope rather than run inline.
    BackHandler(sheetState.isVisible) {
        scope.launch {
            hideBottomSheet(sheetState)
        }
    }
    // Passes message.value.isSendToPhone into the sheet content along with one action per resend
    // method. Each of those actions gets the scope and the sheet state.
    ModalBottomSheetLayout(
        sheetContent = {
            SelectSendMethodTypeContent(
                "Select Method",
                message.value.isSendToPhone,
                HideBottomSheetAction(scope, sheetState),
                ResendOtpViaCall(scope,viewModel,sheetState),
                ResendOtpViaText(scope,viewModel,sheetState),
                ResendOtpViaWhatsapp(scope,viewModel,sheetState),
                ResendOtpViaEmail(scope,viewModel,sheetState)
            )
        },
        sheetState = sheetState,
        sheetShape = bottomSheetShapes.large,
        content = {
            CreateNewPasswordContent(
                otp.value,
                password.value,
                newPassword.value,
                message.value,
                inputFieldLabel.value,
                CreatePasswordActionHandler(
                    viewModel,
                    onContactSupportClicked
                ),
                scaffoldState,
                isLoading.value,
                isTimerRunning = isTimerRunning.value,
                isOTPCardShown = isOTPCardShown.value,
                remainingTime = remainingTime.value
            )
        }
    )
}

/**
 * Design-time preview with fixed sample values and a no-op onAction, so it needs no view model or
 * navigation.
 */
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Preview(showSystemUi = true)
@Composable
fun CreateNewPasswordPreview() {
    CreateNewPasswordContent(
        CreatePasswordViewModel.FormField.OTP(),
        CreatePasswordViewModel.FormField.Password(),
        CreatePasswordViewModel.FormField.NewPasswordDuplicate(),
        CreatePasswordViewModel.MessageViewState(
            "Create new password",
            "Create new password",
            "Type in the 6-digit code you received on your phone and also enter your new password for your account.",
            false
        ),
        CreatePasswordViewModel.InputFieldLabelState(false, "Password", "Re-enter Password"),
        {},
        rememberScaffoldState(),
        isTimerRunning = true,
        isOTPCardShown = true,
        remainingTime = "20"
    )
}

/**
 * Stateless: every value comes in as a parameter, and every user event leaves through onAction.
 * This lets the preview and the real screen share one layout.
 */
@ExperimentalAnimationApi
@Composable
fun CreateNewPasswordContent(
    otp: CreatePasswordViewModel.FormField.OTP,
    password: CreatePasswordViewModel.FormField.Password,
    newPasswordDuplicate: CreatePasswordViewModel.FormField.NewPasswordDuplicate,
    messageViewState: CreatePasswordViewModel.MessageViewState,
    inputFieldLabelState: CreatePasswordViewModel.InputFieldLabelState,
    onAction: (CreateNewPasswordAction) -> Unit,
    scaffoldState: ScaffoldState,
    isLoading: Boolean = false,
    isTimerRunning: Boolean,
    isOTPCardShown: Boolean,
    remainingTime: String,
) {
    QuickReceiptTheme {
        // Can be null when no keyboard controller is available. It is handed to both the app bar
        // and the body.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The Box stacks the progress bar on top of the whole Scaffold rather than placing it
        // inside the scaffold's content slot.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // The lambda's parameter is the scaffold's inner padding, which is passed on so the
            // body avoids the top bar.
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = { AppBarContent(keyboardController, onAction) },
                content = {
                CreateNewPasswordContentBody(
                    it,
                    onAction,
                    keyboardController,
                    messageViewState,
                    otp,
                    password,
                    inputFieldLabelState,
                    newPasswordDuplicate,
                    isOTPCardShown,
                    isTimerRunning,
                    remainingTime
                )
                }
            )
            // Drawn after the Scaffold, so it sits at the top edge over the app bar while loading
            // is true.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
