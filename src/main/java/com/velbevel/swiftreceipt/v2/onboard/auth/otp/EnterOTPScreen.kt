/*
 * Shows the one-time-code entry screen, with a bottom sheet for picking how to resend the code.
 * EnterOTPScreen collects every piece of screen state from EnterOTPViewModel as Compose state and
 * passes it down to the stateless EnterOTPContent. User input leaves the content through onAction,
 * handled by EnterOTPActionHandler. One-off events from the view model's actionState are consumed
 * by EnterOTPActionCollector. The sheet state is shared by the back-press handling, the sheet
 * callbacks and the action handler.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.bottomSheetShapes
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SelectSendMethodTypeContent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Preview
@Composable
fun EnterOTPContentPreview() {
    // The unnamed lambda, rememberScaffoldState() and true fill onAction, scaffoldState and
    // isSkipAllowed by position, so reordering EnterOTPContent's parameters would silently rebind
    // them; isLoading keeps its default of false, so no progress bar is drawn.
    EnterOTPContent(
        otp = EnterOTPViewModel.FormField.OTP(),
        viewState = EnterOTPViewModel.ViewState(
            message = "Type in the 6-digit",
            emailOrPhone = "08012345678"
        ),
        remainingTime = "26",
        isTimerRunning = false,
        {},
        rememberScaffoldState(),
        true,
        isOTPCardShown = false
    )
}

/**
 * Holds no state of its own: everything it draws comes from the arguments, and every user input is
 * reported through onAction.
 */
@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalAnimationApi
@ExperimentalUnitApi
@Composable
fun EnterOTPContent(
    otp: EnterOTPViewModel.FormField.OTP,
    viewState: EnterOTPViewModel.ViewState,
    remainingTime: String,
    isTimerRunning: Boolean,
    onAction: (EnterOTPAction) -> Unit,
    scaffoldState: ScaffoldState,
    isSkipAllowed: Boolean,
    isOTPCardShown: Boolean,
    isLoading: Boolean = false,
) {

    QuickReceiptTheme {
        // Read once and shared by the app bar and the content layout; the value is nullable when
        // no soft keyboard controller is available.
        val keyboardController = LocalSoftwareKeyboardController.current
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    EnterOTPAppBar(isSkipAllowed, keyboardController, onAction)
                },
                content = OtpContentLayout(
                    viewState = viewState,
                    isTimerRunning = isTimerRunning,
                    keyboardController = keyboardController,
                    onAction = onAction,
                    otp = otp,
                    isLoading = isLoading,
                    isOtpCardShown = isOTPCardShown,
                    remainingTime = remainingTime
                )
            )

            // Drawn after the Scaffold inside the top-start Box, so the bar overlays the top edge
            // of the screen, including the app bar, while loading.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalUnitApi
@Composable
fun EnterOTPScreen(
    viewModel: EnterOTPViewModel,
    navController: NavHostController,
    onContactSupportClicked: () -> Unit,
    openMain: () -> Unit
) {

    // Each collectAsState recomposes this screen whenever the matching view model flow emits.
    val otp by viewModel.otp.collectAsState()
    val viewState by viewModel.viewState.collectAsState()
    val isLoading by viewModel.loadingState.collectAsState()
    val remainingTime by viewModel.remainingTime.collectAsState()
    val isTimerRunning by viewModel.isTimerRunning.collectAsState()
    val isSkipAllowed by viewModel.isSkipAllowed.collectAsState()
    val isOTPCardShown by viewModel.isOTPCardShown.collectAsState()

    // The sheet starts hidden; its state is passed to the action handler and to every sheet
    // callback.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(EnterOTPActionCollector(navController, coroutineScope, openMain, scaffoldState))
    }

    // Let the sheet, not the nav controller, consume back presses while it is shown
    LaunchedEffect(bottomSheetState.isVisible) {
        // Reruns on every visibility change, re-enabling the nav controller's back handling once
        // the sheet is gone.
        navController.enableOnBackPressed(enabled = !bottomSheetState.isVisible)
    }

    // Active only while the sheet is visible; hiding is a suspending animation, so it runs in the
    // remembered coroutine scope.
    BackHandler(bottomSheetState.isVisible) {
        coroutineScope.launch {
            hideBottomSheet(bottomSheetState)
        }
    }
    val shape = bottomSheetShapes.large

    ModalBottomSheetLayout(
        sheetContent = {
            SelectSendMethodTypeContent(
                "Select Method",
                viewState.isNigerian,
                onCancelClicked = HideSheetAction(coroutineScope, bottomSheetState),
                onPhoneClicked = ResendCallAction(coroutineScope, viewModel, bottomSheetState),
                onTextClicked = ResendTextAction(coroutineScope, viewModel, bottomSheetState),
                onWhatsappClicked = ResendWhatsappAction(coroutineScope, viewModel, bottomSheetState),
                onEmailClicked = ResendEmailAction(coroutineScope, viewModel, bottomSheetState),
            )
        },
        sheetState = bottomSheetState,
        sheetShape = shape
    ) {
        // The action handler is built anew on each recomposition from the current view model,
        // navigation controller, scope and sheet state.
        EnterOTPContent(
            otp = otp,
            viewState = viewState,
            remainingTime = remainingTime,
            isTimerRunning = isTimerRunning,
            onAction = EnterOTPActionHandler(viewModel, navController, coroutineScope, onContactSupportClicked, bottomSheetState),
            scaffoldState = scaffoldState,
            isSkipAllowed = isSkipAllowed,
            isOTPCardShown = isOTPCardShown,
            isLoading = isLoading,
        )
    }
}
