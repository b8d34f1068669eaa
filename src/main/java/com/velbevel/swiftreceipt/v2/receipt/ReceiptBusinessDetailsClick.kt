/*
 * Function object that forwards each invocation to onBusinessDetailsClicked, adding no behavior of
 * its own.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
private class ReceiptBusinessDetailsClick(
    private val onBusinessDetailsClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBusinessDetailsClicked()
}
