/*
 * Supplies the invoice title as a reusable composable showing MainText.
 */
package com.velbevel.swiftreceipt.v2.invoice

import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.components.MainText

internal val invoiceTitle: @Composable () -> Unit = {
    MainText(text = "Invoice")
}
