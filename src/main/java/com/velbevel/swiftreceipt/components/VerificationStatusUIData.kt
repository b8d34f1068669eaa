/*
 * Maps three verification states to a label string and a theme color; the sealed hierarchy fixes
 * the set, so a when over it needs no else branch.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.ui.graphics.Color
import com.velbevel.swiftreceipt.ui.theme.DeepYellow
import com.velbevel.swiftreceipt.ui.theme.LightGreen
import com.velbevel.swiftreceipt.ui.theme.LightOrange

sealed class VerificationStatusUIData(val status: String, val color: Color) {
    object VerifiedUI : VerificationStatusUIData("Verified", LightGreen)

    object PendingUI :
        VerificationStatusUIData("Pending", DeepYellow)

    object NotVerifiedUI :
        VerificationStatusUIData("Not Verified", LightOrange)

}
