/*
 * Places an element vertically between title and phoneOrEmailText, with its top anchored 10.dp
 * below the title's bottom.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPDescriptionConstraints(
    private val title : ConstrainedLayoutReference,
    private val phoneOrEmailText : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = title.bottom,
            margin = 10.dp
        )
        // With both top and bottom linked, ConstraintLayout centers the element in the space
        // between the two anchors by default, so the 10.dp shifts that space down.
        scope.bottom.linkTo(anchor = phoneOrEmailText.top)
    }
}
