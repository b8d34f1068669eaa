/*
 * Draws the selected products in a horizontal lazy row through ProductItemContent, passing the
 * click and cancel callbacks on unchanged and showing the list in reverse order.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.v2.products.SelectProduct

@Composable
internal fun AnimatedVisibilityScope.AnimatedProductRow(
    products: List<SelectProduct>,
    onSelectedProductClicked: (String) -> Unit,
    onSelectedProductCancelled: (String) -> Unit
) {
    // Keeps the scroll position across recompositions.
    val listState = rememberLazyListState()
    LazyRow(
        state = listState
    ) {
        // A reversed copy is drawn, so for products [A, B, C] the row shows C, B, A.
        items(products.reversed()) { product ->
            ProductItemContent(
                product,
                onSelectedProductClicked,
                onSelectedProductCancelled
            )
        }
    }
}
