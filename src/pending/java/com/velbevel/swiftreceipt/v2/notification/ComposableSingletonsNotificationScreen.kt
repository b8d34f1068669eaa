package com.velbevel.swiftreceipt.v2.notification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Sample notification row followed by a divider
internal var lambda1: @Composable LazyItemScope.(Int) -> Unit = {
    NotificationItem(
        "Payment received from Jordan Smith",
        "You just received a payment of N15,200.00 from Jordan Smith for invoice #D061",
        "1m ago",
        true
    )
    Divider(Modifier.padding(horizontal = 20.dp))
}

// List showing five sample notification rows
internal var lambda2: @Composable (PaddingValues) -> Unit = {
    LazyColumn(state = rememberLazyListState()) {
        // Renders lambda1 five times. Its Int index is never read, so all five rows show the same
        // sample text. The remembered list state keeps scroll position across recompositions.
        items(5, itemContent = lambda1)
    }
}
