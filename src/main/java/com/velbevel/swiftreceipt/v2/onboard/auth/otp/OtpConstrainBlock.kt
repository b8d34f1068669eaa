/*
 * Builds a ConstraintLayout constraint block that places an element 18 dp below getOTPText's
 * bottom and ties its bottom to didntGetOtpText's top.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun OtpConstrainBlock(
    getOTPText: ConstrainedLayoutReference,
    didntGetOtpText: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit {
    return {
        top.linkTo(anchor = getOTPText.bottom, margin = 18.dp)
        bottom.linkTo(anchor = didntGetOtpText.top)
    }
}
