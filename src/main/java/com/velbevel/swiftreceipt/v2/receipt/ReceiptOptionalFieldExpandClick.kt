/*
 * Function object that forwards each invocation unchanged to the stored
 * onOptionalFieldExpandButtonClicked callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
private class ReceiptOptionalFieldExpandClick(
    private val onOptionalFieldExpandButtonClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() = onOptionalFieldExpandButtonClicked()
}
