package com.velbevel.swiftreceipt.v2.transummary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun TransactionSummaryScreen() {
}

@Composable
fun TransactionSummaryContent() {
    QuickReceiptTheme {

    }
}

/**
 * The preview renders the content composable, which takes no arguments.
 */
@Preview
@Composable
fun PreviewTransactionSummaryContent() {
    TransactionSummaryContent()
}
