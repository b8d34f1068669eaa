/*
 * Composable that draws a black filled back arrow icon and calls onBackClicked when it is tapped.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ReceiptFormBackIcon(onBackClicked: () -> Unit) {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier
            .clickable(onClick = onBackClicked)
            .padding(horizontal = 12.dp),
        tint = Color.Black,
    )
}
