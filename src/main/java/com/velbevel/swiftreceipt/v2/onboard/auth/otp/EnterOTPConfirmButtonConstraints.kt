/*
 * Constraint block used as a ConstrainScope function that links an element's top to otpTextField's
 * bottom and its bottom to confirmButton's top.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPConfirmButtonConstraints(
    private val otpTextField : ConstrainedLayoutReference,
    private val confirmButton : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Only the top link has a margin (8.dp), so the element is centered in the space left
        // between otpTextField and confirmButton.
        scope.top.linkTo(anchor = otpTextField.bottom, margin = 8.dp)
        scope.bottom.linkTo(anchor = confirmButton.top)
    }
}
