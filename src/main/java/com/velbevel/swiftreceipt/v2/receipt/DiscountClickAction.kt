/*
 * Adapts a no-argument discount callback to a String-taking function, ignoring the string.
 */
package com.velbevel.swiftreceipt.v2.receipt

private class DiscountClickAction(
    private val onDiscountClicked: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onDiscountClicked()
    }
}
