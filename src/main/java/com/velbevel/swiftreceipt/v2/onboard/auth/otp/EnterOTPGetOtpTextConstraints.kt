/*
 * Places an element vertically between descriptionText and getOTPText, with its top 24.dp below
 * the description's bottom.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnterOTPGetOtpTextConstraints(
    private val descriptionText : ConstrainedLayoutReference,
    private val getOTPText : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = descriptionText.bottom,
            margin = 24.dp
        )
        // Linking both edges centers the element in the gap. For example, a 100.dp gap leaves
        // 76.dp after the top margin, and the element is centered in that.
        scope.bottom.linkTo(anchor = getOTPText.top)
    }
}
