/*
 * Adapts the no-argument currency-selection click callback to take a String, which it ignores.
 */
package com.velbevel.swiftreceipt.v2.receipt

class SelectCurrencyClick(
    private val onSelectCurrencyClicked: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onSelectCurrencyClicked.invoke()
    }
}
