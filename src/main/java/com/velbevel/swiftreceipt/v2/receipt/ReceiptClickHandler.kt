/*
 * Wraps the list view model as a receipt callback, passing each receipt it is invoked with to
 * onReceiptClicked.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel

private class ReceiptClickHandler(
    private val viewModel: ReceiptListViewModel
) : (Receipt) -> Unit {
    override fun invoke(receipt: Receipt) {
        viewModel.onReceiptClicked(receipt)
    }
}
