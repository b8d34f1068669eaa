/*
 * Keeps the last chosen payment method in memory for the singleton's lifetime; each call
 * overwrites the previous choice.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentMethodMemoryRepo @Inject constructor() {
    var paymentMethod: ChosenPaymentMethod? = null

    fun setChosenPaymentMethod(paymentMethod: ChosenPaymentMethod) {
        this.paymentMethod = paymentMethod
    }
}
