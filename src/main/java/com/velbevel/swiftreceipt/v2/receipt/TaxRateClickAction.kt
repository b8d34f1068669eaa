/*
 * Adapts the tax-rate callback to a String-taking function whose argument is ignored.
 */
package com.velbevel.swiftreceipt.v2.receipt

private class TaxRateClickAction(
    private val onTaxRateClicked: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onTaxRateClicked()
    }
}
