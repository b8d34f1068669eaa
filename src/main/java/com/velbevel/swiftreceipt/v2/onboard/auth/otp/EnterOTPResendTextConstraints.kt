/*
 * Centers an element horizontally in the parent and pushes it toward the parent's bottom, below
 * resendOtpText.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPResendTextConstraints(
    private val resendOtpText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.end.linkTo(anchor = scope.parent.end)
        // A bias of 1.0f moves the element to the bottom of the space from resendOtpText.bottom
        // plus 10.dp down to parent.bottom minus 25.dp, so it rests 25.dp above the parent's
        // bottom.
        scope.linkTo(
            top = resendOtpText.bottom,
            bottom = scope.parent.bottom,
            topMargin = 10.dp,
            bottomMargin = 25.dp,
            bias = 1.0f
        )
    }
}
