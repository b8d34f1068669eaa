package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space from the parent's top down to the divider, inset 20dp on both sides.
class AddBankAccountDividerConstraints(
    private val divider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Both sizes come from the links below rather than from content, so the area resizes
            // with the divider's position instead of overlapping it.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            top.linkTo(parent.top)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
            bottom.linkTo(divider.top)
        }
    }
}
