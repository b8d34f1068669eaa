/*
 * Pins an element's top 24.dp below confirmButton's bottom; only the top edge is linked, so the
 * horizontal and bottom placement comes from other constraints or defaults.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPConfirmTopLinkFirst(
    private val confirmButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = confirmButton.bottom,
            margin = 24.dp
        )
    }
}
