/*
 * Renders the app bar for the create-password screen; tapping its icon hides the software keyboard
 * when a controller exists, then sends GoBack to onAction.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velbevel.swiftreceipt.components.SabiAppBar

@Composable
fun AppBarContent(
    keyboardController: SoftwareKeyboardController?,
    onAction: (CreateNewPasswordAction) -> Unit
) {
    SabiAppBar (
        onIconClicked = {
            keyboardController?.hide()
            onAction(CreateNewPasswordAction.GoBack)
        }
    )
}
