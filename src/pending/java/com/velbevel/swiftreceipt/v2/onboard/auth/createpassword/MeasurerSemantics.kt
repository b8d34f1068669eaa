/*
 * Semantics block object: each invocation assigns the held Measurer to designInfoProvider on the
 * receiver, so it can be passed wherever a semantics lambda is taken.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the layout measurer to tooling through semantics.
class MeasurerSemantics(private val measurer: Measurer): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
