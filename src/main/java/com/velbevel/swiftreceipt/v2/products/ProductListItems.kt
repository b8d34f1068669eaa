/*
 * Emits one lazy-list entry per cart item. Each entry is a padded box holding a
 * SelectedProductItem whose select and cancel actions pass that item's id to the callbacks given
 * at construction.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.SelectedProductItem

import kotlin.Unit

// Row content showing the cart items, newest first.
internal class SelectedProductItemsContent(
    private val cartItems: List<SelectProduct>,
    private val onSelectedProductClicked: (String) -> Unit,
    private val onSelectedProductCancelled: (String) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(LazyRow: LazyListScope) {
        // reversed() builds a new list in the opposite order, so the last element of cartItems
        // comes first; for items A, B, C the row shows C, B, A.
        LazyRow.items(cartItems.reversed()) { item ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 20.dp,
                    bottom = 20.dp
                )
            ) {
                // Both lambdas capture the current item, so a tap reports that item's id rather
                // than a position, and stays correct after the reversal.
                SelectedProductItem(
                    name = item.name,
                    qty = item.qty,
                    price = item.price,
                    onSelected = {
                        onSelectedProductClicked.invoke(item.id)
                    },
                    onCancel = {
                        onSelectedProductCancelled.invoke(item.id)
                    }
                )
            }
        }
    }
}
