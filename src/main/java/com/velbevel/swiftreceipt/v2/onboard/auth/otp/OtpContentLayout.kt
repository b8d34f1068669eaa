/*
 * Returns a composable content lambda that takes padding values and draws the OTP screen body. On
 * each composition it remembers a scroll state and builds a full-size, vertically scrolling
 * modifier with padding. It then hands every other input, unchanged, to OtpConstraintContent
 * inside a ConstraintLayout.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun OtpContentLayout(
    viewState: EnterOTPViewModel.ViewState,
    isTimerRunning: Boolean,
    keyboardController: SoftwareKeyboardController?,
    onAction: (EnterOTPAction) -> Unit,
    otp: EnterOTPViewModel.FormField.OTP,
    isLoading: Boolean,
    isOtpCardShown: Boolean,
    remainingTime: String,
): @Composable (PaddingValues) -> Unit {
    return { internalPadding: PaddingValues ->
        val scrollState = rememberScrollState()

        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // scrolls with it instead of staying fixed.
        val constraintLayoutModifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(state = scrollState)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)

        // Arguments are passed by position, so their order must match OtpConstraintContent's
        // parameters; isLoading and isOtpCardShown are both Boolean and would still compile if
        // swapped.
        ConstraintLayout(modifier = constraintLayoutModifier) {
            OtpConstraintContent(
                viewState,
                isTimerRunning,
                keyboardController,
                onAction,
                otp,
                isLoading,
                isOtpCardShown,
                remainingTime
            )
        }
    }
}
