/*
 * Places an element vertically between descriptionText and otpTextField, leaving 10.dp above and
 * 20.dp below it.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPOtpFieldConstraints(
    private val descriptionText : ConstrainedLayoutReference,
    private val otpTextField : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = descriptionText.bottom, margin = 10.dp)
        // Both margins shrink the space the element is centered in, so it sits 10.dp below
        // descriptionText at least and 20.dp above otpTextField at least.
        scope.bottom.linkTo(anchor = otpTextField.top, margin = 20.dp)
    }
}
