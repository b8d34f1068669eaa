/*
 * Builds the register screen's top bar: the menu slot shows the support button, and the icon click
 * runs GoBackAction, which hides the keyboard and then sends GoBack.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.velbevel.swiftreceipt.components.SabiAppBar

@Composable
internal fun RegisterTopBar(
    keyboardController: SoftwareKeyboardController?,
    onAction: (RegisterAction) -> Unit
) {
        SabiAppBar(
            showMoreIcon = false,
            menuAction = { TalkToSupportContent(onAction) },
            onIconClicked = remember(keyboardController, onAction) {
                GoBackAction(keyboardController, onAction)
            }
        )
}
