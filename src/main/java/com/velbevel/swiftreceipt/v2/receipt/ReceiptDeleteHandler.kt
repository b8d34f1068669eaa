/*
 * Adapts the view model into a receipt callback; each invocation passes the receipt to
 * onDeleteClicked.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel

private class ReceiptDeleteHandler(
    private val viewModel: ReceiptListViewModel
) : (Receipt) -> Unit {
    override fun invoke(receipt: Receipt) {
        viewModel.onDeleteClicked(receipt)
    }
}
