/*
 * Renders a paged receipt list where tapping a row marks the bottom sheet for receipt actions,
 * reports the receipt to the caller, then hands the scope and scaffold state to openBottomSheet.
 * Rows come from LazyPagingItems, and null slots (placeholders not yet loaded) render nothing at
 * all. The caller owns the list state, sheet type holder, coroutine scope and scaffold state; this
 * code only writes the sheet type and reads the rest.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.velbevel.swiftreceipt.components.DocsHistoryListItem
import com.velbevel.swiftreceipt.model.Receipt
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body for the paged receipt list; a 5dp spacer is the first item, so it scrolls away
 * with the receipts.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ReceiptListContent(
    state: LazyListState,
    receipts: LazyPagingItems<Receipt>,
    bottomSheetType: MutableState<BottomSheetType>,
    onReceiptClicked: (Receipt) -> Unit,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    LazyColumn(state = state) {
        item(content = spacerItem)
        // Reading items from LazyPagingItems as rows come into view is what lets Paging fetch
        // further pages.
        items(receipts) { itemReceipt ->
            itemReceipt?.let { receipt ->
                val customer = receipt.customer
                Box(modifier = Modifier.clickable {
                    // Set first, so the sheet type is already ReceiptAction when the callback runs
                    // and when the sheet is asked to open.
                    bottomSheetType.value = BottomSheetType.ReceiptAction
                    onReceiptClicked(receipt)
                    openBottomSheet(coroutineScope, bottomSheetScaffoldState)
                }) {
                    // Phone number takes precedence over email; with neither, the line is
                    // empty. Purchases ["Rice", "Beans"] show as "Rice \u2022 Beans".
                    DocsHistoryListItem(
                        name = customer.name,
                        phone = customer.phoneNo ?: customer.email.orEmpty(),
                        details = receipt.productPurchased.map { it.description }
                            .joinToString(separator = " \u2022 ")
                    )
                }
                // Inside the null check, so placeholder slots get no divider either.
                Divider()
            }
        }
    }
}
