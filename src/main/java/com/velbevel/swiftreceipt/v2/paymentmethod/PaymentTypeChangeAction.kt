package com.velbevel.swiftreceipt.v2.paymentmethod

/**
 * Invoking always passes null, never a PaymentType, to onPaymentTypeChanged.
 */
class PaymentTypeChangeAction(
    private val onPaymentTypeChanged: (PaymentType?) -> Unit
) : () -> Unit {

    // Clears the selected payment type.
    override fun invoke() {
        onPaymentTypeChanged(null)
    }
}
