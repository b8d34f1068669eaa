package com.velbevel.swiftreceipt.v2.products

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.velbevel.swiftreceipt.components.ProductListItem
import com.velbevel.swiftreceipt.model.ProductPurchased

/**
 * Draws the paged products below a header row; every callback receives the product's id_v2.
 */
internal class ProductListContentBlock(
    private val products: LazyPagingItems<ProductPurchased>,
    private val selectionMode: Boolean,
    private val onEditProductClicked: (String) -> Unit,
    private val onDeleteProductClicked: (String) -> Unit,
    private val onProductSelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(state = rememberLazyListState()) {
            // leading row above the paged products
            item { ProductListHeader() }
            // items (not itemsIndexed) keeps Paging's lazy loading, so scrolling near the end
            // requests the next page.
            items(products) { item ->
                // placeholders for pages not loaded yet are skipped
                item?.also { product ->
                    ProductListItem(
                        product.description,
                        product.unitPrice,
                        product.quantity.toIntOrNull() ?: 0,
                        enableActions =
                            !selectionMode,
                        onEdit = {
                            onEditProductClicked(product.id_v2)
                        },
                        onDelete = {
                            onDeleteProductClicked(product.id_v2)
                        },
                        onItemClick = {
                            onProductSelected(product.id_v2)
                        },
                    )
                }
            }
        }
    }
}
