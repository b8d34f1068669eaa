/*
 * Passes each search query string unchanged to the view model's text filter.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel

private class FilterQueryHandler(
    private val viewModel: ReceiptListViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.filterReceipts(query)
    }
}
