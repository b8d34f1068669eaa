package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Spans the parent horizontally and fills the space between the parent top and the contact support text.
class ContactSupportTextConstraints(private val contactSupportText: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            top.linkTo(parent.top, 0.dp)
            // The bottom edge is tied to the top of the contact support text, so the two never
            // overlap. All four margins are zero.
            bottom.linkTo(contactSupportText.top, 0.dp)
        }
    }
}
