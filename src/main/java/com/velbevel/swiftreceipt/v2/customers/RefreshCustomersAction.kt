/*
 * Wraps a paged customer list as a no-argument callback that asks paging to reload the list from
 * the start when invoked.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.paging.compose.LazyPagingItems
import com.velbevel.swiftreceipt.model.Customer

class RefreshCustomersAction(
    private val customerList: LazyPagingItems<Customer>,
) : () -> Unit {
    override fun invoke() {
        customerList.refresh()
    }
}
