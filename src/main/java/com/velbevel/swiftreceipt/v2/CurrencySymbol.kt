/*
 * Exposes the naira sign as a compile-time constant for display text.
 */
package com.velbevel.swiftreceipt.v2

class CurrencySymbol {
    companion object {
        const val NGN  = "₦"
    }
}
