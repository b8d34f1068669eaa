/*
 * Draws a paged list of purchased products in a LazyColumn: one spacer row first, then one
 * ProductListItem per loaded product. The rows hold no state of their own. Each row's edit, delete
 * and select callbacks pass that product's id_v2 to the matching handler from the caller.
 * selectionMode turns editing off for every row at once, so the same list serves both browsing and
 * choosing a product.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.velbevel.swiftreceipt.components.ProductListItem
import com.velbevel.swiftreceipt.model.ProductPurchased

@Composable
internal fun ProductListContentBlock(
    products: LazyPagingItems<ProductPurchased>,
    selectionMode: Boolean,
    onEditProductClicked: (String) -> Unit,
    onDeleteProductClicked: (String) -> Unit,
    onProductSelected: (String) -> Unit,
) {
        // The list state is remembered, so scroll position is kept across recompositions.
        LazyColumn(state = rememberLazyListState()) {
            // leading row above the paged products
            item { ProductListHeader() }
            // A quantity string that is not a whole number, such as 2.5 or an empty string, is
            // shown as 0, because toIntOrNull returns null and the elvis falls back to 0.
            items(products) { item ->
                // placeholders for pages not loaded yet are skipped
                item?.also { product ->
                    ProductListItem(
                        product.description,
                        product.unitPrice,
                        product.quantity.toIntOrNull() ?: 0,
                        editable =
                            !selectionMode,
                        onEditProductClicked = {
                            onEditProductClicked(product.id_v2)
                        },
                        onDeleteProductClicked = {
                            onDeleteProductClicked(product.id_v2)
                        },
                        onProductSelected = {
                            onProductSelected(product.id_v2)
                        },
                    )
                }
            }
        }
}

/**
 * A 5dp gap above the first product, as the customer list has.
 */
@Composable
private fun ProductListHeader() {
    Spacer(modifier = Modifier.height(5.dp))
}
