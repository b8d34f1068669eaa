package com.velbevel.swiftreceipt.v2.bank

/**
 * A single stateless instance that previews can pass wherever an onAction callback is needed.
 */
internal object PreviewAddBankActionHandler : (AddBankAccountAction) -> Unit {
    // Previews ignore all actions.
    override fun invoke(action: AddBankAccountAction) {
    }
}
