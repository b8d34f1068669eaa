/*
 * Renders a centered "New user? Create account" prompt whose whole row passes taps to the caller's
 * callback, plus a design-time preview.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.orange

@Composable
fun CreateAccountButton(onClick: () -> Unit) {
    // fillMaxWidth followed by wrapContentWidth centers the content-sized row across the available
    // width; because padding precedes clickable, the 15dp vertical padding lies outside the tap
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(vertical = 15.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The trailing space keeps the two adjacent texts apart.
        Text(text = "New user? ")
        Text(
            text = "Create account",
            color = orange
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCreateAccountButton() {
    // A no-op callback lets the preview render without navigation.
    CreateAccountButton(onClick = { })
}
