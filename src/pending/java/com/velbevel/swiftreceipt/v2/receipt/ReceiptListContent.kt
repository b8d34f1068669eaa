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
 * Composable body for the paged receipt list; the title is the first item, so it scrolls away with
 * the receipts.
 */
@OptIn(ExperimentalMaterialApi::class)
private class ReceiptListContent(
    private val state: LazyListState,
    private val receipts: LazyPagingItems<Receipt>,
    private val bottomSheetType: MutableState<BottomSheetType>,
    private val onReceiptClicked: (Receipt) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(state = state) {
            item { ReceiptListCardTitle() }
            // Paging placeholders arrive as null and render nothing, not even a divider.
            items(receipts) { itemReceipt ->
                itemReceipt?.let { receipt ->
                    val customer = receipt.customer
                    // The sheet type is set before the sheet opens, so it shows receipt actions
                    // for this receipt.
                    Box(modifier = Modifier.clickable {
                        bottomSheetType.value = BottomSheetType.ReceiptAction
                        onReceiptClicked(receipt)
                        openBottomSheet(coroutineScope, bottomSheetScaffoldState)
                    }) {
                        // Phone number takes precedence over email; with neither, the line is
                        // empty. Purchases ["Rice", "Beans"] show as "Rice • Beans".
                        DocsHistoryListItem(
                            name = customer.name,
                            email = customer.phoneNo ?: customer.email.orEmpty(),
                            purchaseMade = receipt.productPurchased.map { it.description }
                                .joinToString(separator = " \u2022 ")
                        )
                    }
                    Divider()
                }
            }
        }
    }
}
