/*
 * A click callback that forwards each invocation to the onSaveClicked lambda.
 */
package com.velbevel.swiftreceipt.v2.products

internal class ProductListSaveAction(
    private val onSaveClicked: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSaveClicked()
    }
}
