/*
 * Keeps composable lambdas as single shared instances: an empty row body and a 5 dp spacer placed
 * between lazy list items.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("PropertyName")
internal object ComposableSingletonsCustomerTabContent {
    /**
     * Renders nothing, for row slots that must be supplied but stay empty.
     */
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {

    }

    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(5.dp))
    }
}
