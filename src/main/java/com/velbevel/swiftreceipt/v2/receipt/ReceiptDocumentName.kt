/*
 * Composable that renders the given documentName string through MainText, with no changes to the
 * text.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.components.MainText

@Composable
private fun ReceiptDocumentName(documentName: String) {
    MainText(text = documentName)
}
