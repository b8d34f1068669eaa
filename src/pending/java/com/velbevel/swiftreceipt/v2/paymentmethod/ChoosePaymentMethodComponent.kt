package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.BankAccountDetailsComponent
import com.velbevel.swiftreceipt.components.CancellableCardComponent
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent

@Composable
fun ChoosePaymentMethodComponent(
    method: ChosenPaymentMethod?,
    onCancelClicked: () -> Unit,
    onChangePaymentMethodClicked: () -> Unit,
) {
    if (method == null) {
        // The click adapter is remembered per callback, so recompositions reuse it until
        // onChangePaymentMethodClicked changes. The String the row passes in is ignored.
        SimpleKeyValueComponent(
            key = "Choose A Method To Receive Payment",
            value = "",
            showDivider = false,
            verticalPadding = 16.dp,
            onClick = remember(onChangePaymentMethodClicked) { { _: String -> onChangePaymentMethodClicked() } }
        )
        return
    }

    val bankAccount = method.bankAccount
    // A bank account takes precedence over a payment link when both are set.
    if (bankAccount != null) {
        BankAccountDetailsComponent(
            bankAccount = bankAccount,
            isCancellable = true,
            onChangeDetailsClicked = onChangePaymentMethodClicked,
            onCancelClicked = onCancelClicked
        )
        return
    }

    val paymentLink = method.paymentLink
    // If neither is set, nothing is drawn.
    if (paymentLink != null) {
        CancellableCardComponent(
            boldString = "Third Payment Link",
            key = paymentLink,
            onCancelClicked = onCancelClicked,
            onChangePaymentMethodClicked = onChangePaymentMethodClicked
        )
        return
    }
}
