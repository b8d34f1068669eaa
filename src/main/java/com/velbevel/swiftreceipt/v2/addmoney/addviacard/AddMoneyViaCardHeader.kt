/*
 * Draws the add-via-card top bar: an app bar titled "Add via card" above a full-width divider,
 * with its back action sent as GoBack.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.grey1

@Composable
fun AddMoneyViaCardContentTopBar(onAction: (EventActions) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The trailing lambda sends GoBack through onAction each time the app bar invokes it.
        SabiAppBar(title = "Add via card") { onAction(EventActions.GoBack) }
        Divider(color = grey1)
    }
}
