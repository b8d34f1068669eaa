/*
 * Wraps the generate-click callback in a class whose invoke just calls it.
 */
package com.velbevel.swiftreceipt.v2.receipt

class GenerateClick(
    private val onGenerateClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onGenerateClicked.invoke()
    }
}
