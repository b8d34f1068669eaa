/*
 * Links an element's top edge to confirmButton's bottom with a 24.dp margin; no other edge is set
 * here, so the remaining placement is left to the layout.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPConfirmTopLinkSecond(
    private val confirmButton : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = confirmButton.bottom,
            margin = 24.dp
        )
    }
}
