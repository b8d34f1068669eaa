package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentLinkSheetContent(
    private val paymentLinkState: MutableState<String>,
    private val viewModel: ChoosePaymentMethodViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) {

    /**
     * Extension on ColumnScope, so it can only be invoked inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        PaymentLinkBottomSheet(
            hintState = paymentLinkState.value,
            onSavePaymentMethod = viewModel::onSavePaymentLink,
            onDoneClicked = {
                coroutineScope.launch {
                    // onDoneClicked is not a suspend context, so the collapse runs in the supplied
                    // scope.
                    bottomSheetScaffoldState
                        .bottomSheetState
                        .collapse()
                }
            }
        )
    }
}
