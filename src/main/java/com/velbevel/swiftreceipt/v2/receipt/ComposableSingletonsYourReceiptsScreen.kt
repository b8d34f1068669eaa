/*
 * Provides reusable lazy-list item content that adds a 5 dp vertical gap between entries.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val spacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(
        modifier = Modifier.height(5.dp)
    )
}
