/*
 * Builds the full-width top bar for the bank account details screen: an app bar whose lambda sends
 * GoBack to onAction, with a grey divider under it.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.grey1

@Composable
fun BankAccountTopBar(
    onAction: (BankAccountAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SabiAppBar(title = "Bank account details") {
            onAction(BankAccountAction.GoBack)
        }

        Divider(color = grey1)
    }
}
