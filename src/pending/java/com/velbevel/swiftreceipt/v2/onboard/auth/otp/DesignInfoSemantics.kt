/*
 * Returns a semantics block that sets designInfoProvider to the given measurer, so the layout's
 * design information is exposed through semantics.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

fun DesignInfoSemantics(measurer: Measurer): SemanticsPropertyReceiver.() -> Unit {
    return { designInfoProvider = measurer }
}
