package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Spans the parent horizontally and sits between the main body and the parent bottom, biased to the bottom.
class MainBodyConstraints(private val mainBody: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            // The top sits 10dp below the main body and the bottom 25dp above the parent. Bias 1f
            // pins it to the bottom when space is left over.
            linkTo(mainBody.bottom, parent.bottom, 10.dp, 25.dp, bias = 1f)
        }
    }
}
