/*
 * Centers an element horizontally in the parent and vertically between the parent's top and
 * descriptionText's top, with no margins and ConstraintLayout's default bias.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPTitleConstraints(
    private val descriptionText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.end.linkTo(anchor = scope.parent.end)
        scope.top.linkTo(anchor = scope.parent.top)
        scope.bottom.linkTo(anchor = descriptionText.top)
    }
}
