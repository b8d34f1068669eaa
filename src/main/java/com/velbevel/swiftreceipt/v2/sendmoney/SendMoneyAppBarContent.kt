/*
 * Composable top bar for the transfer screen: a full-width column stacking an app bar over a grey
 * divider. The app bar's icon click is the only input, and it is routed out as a GoBack action, so
 * the caller decides what going back means.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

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
fun SendMoneyTopBar(onAction: (EventActions) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SabiAppBar(title = "Transfer Money", onIconClicked = {
            onAction(EventActions.GoBack)
        })
        // The divider draws a grey1 line under the app bar.
        Divider(color = grey1)
    }
}
