/*
 * Calling this handler asks the paged product list to reload its data through
 * LazyPagingItems.refresh, with no arguments.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.paging.compose.LazyPagingItems

import com.velbevel.swiftreceipt.model.ProductPurchased

import kotlin.Unit

internal class RefreshProductsHandler(
    private val products: LazyPagingItems<ProductPurchased>
) : Function0<Unit> {
    override operator fun invoke() {
        products.refresh()
    }
}
