/*
 * Lays out the create-password screen body as one ConstraintLayout that fills the available space,
 * scrolls vertically and pads its content by 20dp at the sides and 10dp at the top. The form
 * fields, message and label state, OTP card and timer flags, keyboard controller and action
 * callback are passed unchanged to CreateNewPasswordConstraints, and this function adds no logic
 * of its own.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CreateNewPasswordContentBody(
    paddingValues: PaddingValues,
    onAction: (CreateNewPasswordAction) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    messageViewState: CreatePasswordViewModel.MessageViewState,
    otp: CreatePasswordViewModel.FormField.OTP,
    password: CreatePasswordViewModel.FormField.Password,
    inputFieldLabelState: CreatePasswordViewModel.InputFieldLabelState,
    newPasswordDuplicate: CreatePasswordViewModel.FormField.NewPasswordDuplicate,
    isOTPCardShown: Boolean,
    isTimerRunning: Boolean,
    remainingTime: String,
) {

    // The remembered scroll state keeps its position across recompositions, so the view does not
    // jump back to the top when a field's state changes.
    val scrollState = rememberScrollState()

    // Padding comes after verticalScroll, so it belongs to the scrolling content and moves with
    // it. fillMaxHeight comes before verticalScroll, so the scroll viewport takes the full height.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(
                start = 20.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = 0.dp
            ),
        content = {
            CreateNewPasswordConstraints(
                onAction = onAction,
                keyboardController = keyboardController,
                messageViewState = messageViewState,
                otp = otp,
                password = password,
                inputFieldLabelState = inputFieldLabelState,
                newPasswordDuplicate = newPasswordDuplicate,
                isOTPCardShown = isOTPCardShown,
                isTimerRunning = isTimerRunning,
                remainingTime = remainingTime,
            )
        },
    )
}
