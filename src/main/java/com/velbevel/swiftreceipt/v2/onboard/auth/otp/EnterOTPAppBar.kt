/*
 * Builds the screen's top bar through SabiAppBar, passing a Skip action only when isSkipAllowed is
 * true and an icon click that runs EnterOTPGoBackClick; with isSkipAllowed false the action is
 * null.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velbevel.swiftreceipt.components.AppBarAction
import com.velbevel.swiftreceipt.components.SabiAppBar

@Composable
fun EnterOTPAppBar(
    isSkipAllowed: Boolean,
    keyboardController: SoftwareKeyboardController?,
    onAction: (EnterOTPAction) -> Unit
) {
        SabiAppBar(
            action = if (isSkipAllowed) AppBarAction(
                text = "Skip",
                onClick = remember(keyboardController, onAction) {
                    EnterOTPSkipClick(keyboardController, onAction)
                }
            ) else null,
            onIconClicked = remember(keyboardController, onAction) {
                EnterOTPGoBackClick(keyboardController, onAction)
            }
        )
}
