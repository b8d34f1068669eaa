/*
 * Turns each EventActions value emitted into this collector into a UI effect: a short toast for
 * errors, a back navigation, or saving a payment link. A save collapses the bottom sheet in the
 * supplied scope, stores the URL, marks LINK as the selected payment type in shared Compose state,
 * then hides the keyboard. The navigation and keyboard controllers are nullable, and their steps
 * are skipped when they are absent.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import android.content.Context
import android.widget.Toast

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class PaymentActionCollector(
    private val context: Context,
    private val navController: NavHostController?,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val paymentLinkState: MutableState<String>,
    private val selectedPaymentTypeState: MutableState<PaymentType?>
) : FlowCollector<EventActions> {
    override suspend fun emit(value: EventActions) {
        when (value) {
            is EventActions.ToastError -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT)
                    .show()
            }
            is EventActions.NavigateBack -> {
                navController?.popBackStack()
            }
            is EventActions.SavePaymentLink -> {
                // The collapse is launched rather than awaited, so the state updates below run
                // without waiting for the sheet animation to finish.
                coroutineScope.launch {
                    bottomSheetScaffoldState
                        .bottomSheetState
                        .collapse()
                }
                paymentLinkState.value = value.url
                selectedPaymentTypeState.value = PaymentType.LINK
                keyboardController?.hide()
            }
        }
    }
}
