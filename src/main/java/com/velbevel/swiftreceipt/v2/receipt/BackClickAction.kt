/*
 * Function object that forwards each invocation to the given back-click callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

class BackClickAction(
    private val onBackClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }
}
