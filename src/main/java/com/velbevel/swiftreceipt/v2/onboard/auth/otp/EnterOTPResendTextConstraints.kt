package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPResendTextConstraints(
    private val resendOtpText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(anchor = p1.parent.start)
        p1.end.linkTo(anchor = p1.parent.end)
        // Centred horizontally; bias 1.0 pins it bottom-most: 25dp above parent bottom, 10dp top
        // margin to resendOtpText.
        p1.linkTo(
            top = resendOtpText.bottom,
            bottom = p1.parent.bottom,
            topMargin = 10.dp,
            bottomMargin = 25.dp,
            bias = 1.0f
        )
    }
}
