/*
 * Connects caller-owned state holders to ChoosePaymentMethodContent by passing their current
 * values down and handing back callbacks. The callbacks write to those holders, navigate, open the
 * bottom sheet, or pass the current link and type to the view model on save.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.model.BankAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The type-change callback is remembered with both state holders as keys, so the same lambda is
 * reused across recompositions until either holder is replaced.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChoosePaymentMethodBody(
    selectedPaymentTypeState: MutableState<PaymentType?>,
    paymentLinkState: MutableState<String>,
    selectedPaymentMethodState: State<BankAccount?>,
    navController: NavHostController?,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    viewModel: ChoosePaymentMethodViewModel
) = ChoosePaymentMethodContent(
    type = selectedPaymentTypeState.value,
    paymentLink = paymentLinkState.value,
    account = selectedPaymentMethodState.value,
    onBankAccountClicked = { navController?.navigate("bank_account_details") },
    onPaymentTypeChanged = remember(selectedPaymentTypeState, paymentLinkState) {
        { selectedPaymentType: PaymentType? ->
            selectedPaymentTypeState.value = selectedPaymentType
            // Deselecting the payment type also clears the entered link
            if (selectedPaymentType == null) {
                paymentLinkState.value = ""
            }
        }
    },
    onExpandBottomSheet = {
        coroutineScope.launch {
            // expand() is a suspend call, so it runs in the caller's coroutine scope rather than
            // directly inside the click handler.
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    },
    onSaveButtonClicked = {
        viewModel.onSaveButtonClicked(
            paymentLink = paymentLinkState.value,
            type = selectedPaymentTypeState.value,
        )
    }
)
