/*
 * Draws one selected-product row and ties its click and cancel actions to that product. The
 * SelectedProductClick and SelectedProductCancelClick wrappers hold the product, so the row's
 * callbacks take no argument. When the row is clicked or cancelled, they pass product.id to the
 * parent's handler.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.SelectedProductItem
import com.velbevel.swiftreceipt.v2.products.SelectProduct

/**
 * One row of the selected-products list: a SelectedProductItem inside a padded Box.
 */
@Composable
internal fun ProductItemContent(
    product: SelectProduct,
    onSelectedProductClicked: (String) -> Unit,
    onSelectedProductCancelled: (String) -> Unit
) {
    // Padding is set only at the start, top and bottom, so the end edge has none.
    Box(modifier = Modifier.padding(start = 18.dp, top = 20.dp, bottom = 20.dp)) {
        // Remembered click callbacks, recreated when the callback or product changes.
        val onClick = remember(onSelectedProductClicked, product) {
            SelectedProductClick(onSelectedProductClicked, product)
        }
        val onCancelClick = remember(onSelectedProductCancelled, product) {
            SelectedProductCancelClick(onSelectedProductCancelled, product)
        }
        // Name, quantity and price are shown as given, and the two wrappers serve as the row's
        // click and cancel actions.
        SelectedProductItem(product.name, product.qty, product.price, onClick, onCancelClick)
    }
}
