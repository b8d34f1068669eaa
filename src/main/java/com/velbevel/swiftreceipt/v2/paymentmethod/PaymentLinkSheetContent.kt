/*
 * Fills a column with the payment link bottom sheet, which shows the link held in shared state,
 * sends saves to the view model's onSavePaymentLink and collapses the sheet on close.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.PaymentLinkSheetContent(
    paymentLinkState: MutableState<String>,
    viewModel: ChoosePaymentMethodViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    // Reading paymentLinkState.value here means a newly stored link recomposes the sheet with it.
    PaymentLinkBottomSheet(
        paymentLink = paymentLinkState.value,
        onSave = viewModel::onSavePaymentLink,
        onCloseBottomSheet = {
            coroutineScope.launch {
                // onCloseBottomSheet is not a suspend context, so the collapse runs in the supplied
                // scope.
                bottomSheetScaffoldState
                    .bottomSheetState
                    .collapse()
            }
        }
    )
}
