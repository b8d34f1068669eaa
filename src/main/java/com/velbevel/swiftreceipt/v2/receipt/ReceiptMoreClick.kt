/*
 * Function object whose every invocation simply calls the stored onMoreClicked callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
private class ReceiptMoreClick(
    private val onMoreClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onMoreClicked()
}
