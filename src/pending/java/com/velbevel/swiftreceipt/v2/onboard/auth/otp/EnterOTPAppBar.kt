package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velbevel.swiftreceipt.components.AppBarAction
import com.velbevel.swiftreceipt.components.SabiAppBar

class EnterOTPAppBar(
    private val isSkipAllowed: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val onAction: (EnterOTPAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Skip appears only when isSkipAllowed; null passes no secondary action.
        SabiAppBar(
            secondaryAction = if (isSkipAllowed) AppBarAction(
                title = "Skip",
                onClick = remember(keyboardController, onAction) {
                    // Recreated only when keyboardController or onAction changes; otherwise the
                    // remembered instance is reused.
                    EnterOTPSkipClick(keyboardController, onAction)
                }
            ) else null,
            onGoBackClick = remember(keyboardController, onAction) {
                EnterOTPGoBackClick(keyboardController, onAction)
            }
        )
    }
}
