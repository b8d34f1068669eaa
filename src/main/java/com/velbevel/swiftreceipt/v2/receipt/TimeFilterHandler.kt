/*
 * Forwards each chosen time period to the view model's filterReceipts overload that takes a
 * TimeFilterPeriod.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.components.TimeFilterPeriod
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel

private class TimeFilterHandler(
    private val viewModel: ReceiptListViewModel
) : (TimeFilterPeriod) -> Unit {
    override fun invoke(period: TimeFilterPeriod) {
        viewModel.filterReceipts(period)
    }
}
