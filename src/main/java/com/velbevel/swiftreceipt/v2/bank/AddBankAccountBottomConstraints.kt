/*
 * Constraint block for a Compose ConstraintLayout child that spans the parent's width and sits on
 * the given reference.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AddBankAccountBottomConstraints(
    private val addSaleView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Anchoring the bottom to addSaleView's top keeps this child directly above that view.
            bottom.linkTo(addSaleView.top)
        }
    }
}
