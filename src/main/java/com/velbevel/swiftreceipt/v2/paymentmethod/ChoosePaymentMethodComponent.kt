/*
 * Shows a chosen payment method as one component: a tappable prompt when none is chosen, otherwise
 * a card for its bank account or payment link, whose buttons call the given cancel and change
 * callbacks.
 */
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
        // The click handler takes a String that is ignored; remember keyed on the callback keeps
        // one wrapper across recompositions until the callback changes.
        SimpleKeyValueComponent(
            title = "Choose A Method To Receive Payment",
            value = "",
            verticalPadding = 16.dp,
            onClicked = remember(onChangePaymentMethodClicked) { { _: String? -> onChangePaymentMethodClicked() } }
        )
        return
    }

    val bankAccount = method.bankAccount
    if (bankAccount != null) {
        BankAccountDetailsComponent(
            account = bankAccount,
            showCloseButton = true,
            onBankAccountClicked = onChangePaymentMethodClicked,
            onRemoveBankAccount = onCancelClicked
        )
        return
    }

    // Reached only when bankAccount is null, so a method holding both shows only the account.
    val paymentLink = method.paymentLink
    // With both fields null, nothing is drawn.
    if (paymentLink != null) {
        CancellableCardComponent(
            title = "Third Payment Link",
            content = paymentLink,
            onCancelClicked = onCancelClicked,
            onEditClicked = onChangePaymentMethodClicked
        )
        return
    }
}
