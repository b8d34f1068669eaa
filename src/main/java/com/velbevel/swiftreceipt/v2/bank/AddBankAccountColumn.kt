/*
 * Top bar for the add-bank-account screen: a full-width column holding an app bar titled "Add bank
 * account" and a grey divider beneath it.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.grey1

@Composable
fun AddBankAccountTopBar(
    onAction: (AddBankAccountAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon click is the bar's only output; it sends GoBack, and the screen's handler
        // decides what that does.
        SabiAppBar(
            title = "Add bank account",
            onIconClicked = {
                onAction(AddBankAccountAction.GoBack)
            },
        )
        // Stacked under the app bar by the column, marking the bar's lower edge.
        Divider(
            color = grey1,
        )
    }
}
