/*
 * Composable for use inside a RowScope that shows a clickable menu icon, tinted blackish, which
 * calls onMoreClicked.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.blackish

@Composable
internal fun RowScope.ReceiptMoreAction(isForEdit: Boolean, onMoreClicked: () -> Unit) {
    // When isForEdit is true nothing is emitted, so the row gets neither the icon nor a tap
    // target.
    if (!isForEdit) {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onMoreClicked)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            tint = blackish,
        )
    }
}
