/*
 * Wraps the products-click callback in a class whose invoke just calls it.
 */
package com.velbevel.swiftreceipt.v2.receipt

class ProductsClick(
    private val onProductsClicked: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
        onProductsClicked.invoke()
    }
}
