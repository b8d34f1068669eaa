package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPTitleConstraints(
    private val descriptionText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Centred horizontally in the parent; vertically chained between parent top and the
     * description's top.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(anchor = p1.parent.start)
        p1.end.linkTo(anchor = p1.parent.end)
        p1.top.linkTo(anchor = p1.parent.top)
        p1.bottom.linkTo(anchor = descriptionText.top)
    }
}
