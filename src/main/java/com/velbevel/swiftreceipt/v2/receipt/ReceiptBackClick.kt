/*
 * Function object whose every invocation just calls the stored onBackClicked callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
private class ReceiptBackClick(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackClicked()
}
