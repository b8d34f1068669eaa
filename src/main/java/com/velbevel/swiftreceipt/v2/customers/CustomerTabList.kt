/*
 * Renders a paged customer list in a lazy column whose scroll state belongs to the caller, so the
 * caller controls and keeps the scroll position. Each loaded customer becomes a name-and-phone
 * row, and tapping it reports that customer's id_v2 to the caller.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.velbevel.swiftreceipt.components.SabiListItem
import com.velbevel.swiftreceipt.model.Customer

@Composable
fun CustomerTabContentList(state: LazyListState, customerList: LazyPagingItems<Customer>, onCustomerClicked: (String) -> Unit){
    LazyColumn(
        state = state
    ) {
        // A 5dp gap is the first row, so it scrolls away with the customers.
        item {
            Spacer(modifier = Modifier.height(5.dp))
        }
        // Paging can give null for rows that are not loaded yet. Those rows draw nothing here, so
        // only loaded customers appear.
        items(customerList) { customer ->
            customer?.let {
                SabiListItem(name = customer.name, phone = customer.phoneNo, onItemSelected = {
                    onCustomerClicked(customer.id_v2)
                })
            }
        }
    }
}
