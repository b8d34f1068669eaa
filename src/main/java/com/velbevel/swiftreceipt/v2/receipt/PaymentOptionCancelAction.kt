/*
 * Wraps the payment-option cancel callback as a Function0 that simply calls it.
 */
package com.velbevel.swiftreceipt.v2.receipt

private class PaymentOptionCancelAction(
    private val onPaymentOptionCancelled: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onPaymentOptionCancelled()
    }
}
