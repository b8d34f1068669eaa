package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.velbevel.swiftreceipt.components.SabiListItem
import com.velbevel.swiftreceipt.model.Customer

@Composable
private fun CustomerTabList(state: LazyListState, customerList: LazyPagingItems<Customer>, onCustomerClicked: (String) -> Unit){
    LazyColumn(
        state = state
    ) {
        // The add button is the first row, so it scrolls away with the customers.
        item {
            AddNewCustomerButton()
        }
        items(customerList) { customer ->
            customer?.let {
                // Clicks report the customer's id_v2, not its list position.
                SabiListItem(primaryText = customer.name, secondaryText = customer.phoneNo, onClick = {
                    onCustomerClicked(customer.id_v2)
                })
            }
        }
    }
}
