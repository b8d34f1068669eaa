/*
 * Lays out the content of a confirm sheet and nothing more: showing and hiding the sheet belong to
 * the caller, and both callbacks are passed straight to the buttons, so neither button closes the
 * sheet by itself.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.grey5

/**
 * Body of a confirmation bottom sheet: a title, a question and Cancel / Yes buttons.
 */
@Composable
fun SabiAlertBottomSheetContent(
    title: String,
    description: String,
    dismissAction: () -> Unit,
    confirmAction: () -> Unit
) {
    // fillMaxWidth gives the button row below a bounded width to share out.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = description, style = MaterialTheme.typography.body2.copy(color = grey5))
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons have weight 1f, so they split the width left after the 16dp spacer equally;
        // in a 320dp row each gets (320 − 16) / 2 = 152dp.
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // The outlined button is the dismiss action and sits on the left.
            SabiOutlineButton(modifier = Modifier.weight(1f), text = "Cancel", onClick = dismissAction)
            Spacer(modifier = Modifier.width(16.dp))
            // The filled button on the right runs confirmAction.
            SabiButton(modifier = Modifier.weight(1f), text = "Yes", onClick = confirmAction)
        }
    }
}
