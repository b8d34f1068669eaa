package com.velbevel.swiftreceipt.v2.customers

/**
 * Wraps onAddCustomer so it can be passed as a plain () -> Unit.
 */
private class AddCustomerAction(
    private val onAddCustomer: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAddCustomer()
    }
}
