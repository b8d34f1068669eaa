/*
 * Stateless constraint block, shared as one object, that spans a child across the parent's width
 * and pins it to the bottom.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.constraintlayout.compose.ConstrainScope

object AddBankAccountFullConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

}
