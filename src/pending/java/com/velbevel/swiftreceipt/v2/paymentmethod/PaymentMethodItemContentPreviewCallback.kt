package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * An unchecked row with sample account data; clicking it does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentMethodItemContentPreview() = PaymentMethodItemContent(
    itemContentState = PaymentMethodItemContentState(
        bankName = "Opay",
        accountHolderName = "Jane Sample",
        accountNumber = "123456789",
        isChecked = false,
        onClicked = {}
    )
)
