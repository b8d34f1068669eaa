/*
 * Adapts onPaymentMethodClicked to a (String) -> Unit; the string argument is discarded on every
 * call.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
private class ReceiptPaymentMethodSelected(
    private val onPaymentMethodClicked: () -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) = onPaymentMethodClicked()
}
