/*
 * Renders a tinted card of four labelled rows (bank name, account number, account name and ref),
 * each drawn by KeyValueCopyComponent with the one copy callback passed to every row.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.LightOrange

@Composable
fun AccountDetailsCard(
    modifier: Modifier = Modifier,
    bankName: String,
    accountNumber: String,
    accountName: String,
    ref: String,
    onItemCopied: (itemName: String, clip: String) -> Unit
) {
    // The caller's modifier goes on this outer Box, not on the Column, so sizing or placement from
    // outside wraps the tinted area.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background comes before the padding, so the 10% orange tint fills the padded space
        // as well as the rows.
        Column(
            modifier = Modifier
                .background(LightOrange.copy(alpha = 0.1f))
                .padding(horizontal = 22.dp, vertical = 35.dp)
        ) {
            // Every row gets the same onItemCopied, so a caller must tell copies apart by the
            // arguments passed back, not by which lambda fired.
            KeyValueCopyComponent(key = "Bank Name", value = bankName, onCopy = onItemCopied)
            Spacer(modifier = Modifier.height(22.dp))
            KeyValueCopyComponent(
                key = "Account Number",
                value = accountNumber,
                onCopy = onItemCopied
            )
            Spacer(modifier = Modifier.height(22.dp))
            KeyValueCopyComponent(
                key = "Account Name",
                value = accountName,
                onCopy = onItemCopied
            )
            Spacer(modifier = Modifier.height(22.dp))
            KeyValueCopyComponent(key = "Ref", value = ref, onCopy = onItemCopied)
        }
    }
}

@Preview
@Composable
fun PreviewAccountDetailsCard() {
    AccountDetailsCard(
        bankName = "Wema Bank PLC",
        accountNumber = "1234567890 (Domiciliary)",
        accountName = "Jane Doe",
        ref = "12, Sample Street, Example District",
        onItemCopied = { key, value ->
        }
    )
}
