/*
 * Draws one tappable row of a country picker, with a flag and country name grouped at the start
 * and the phone code at the end, all inside the app theme. The row keeps no selection state. Each
 * tap only calls onOptionSelected, and the caller decides what selecting means.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey5

/**
 * The flag is drawn as plain text, so it is expected to be a character string rather than an image
 * resource.
 */
@Composable
fun CountryListItem(
    name: String,
    flag: String,
    phonecode: String,
    onOptionSelected: () -> Unit
) {
    QuickReceiptTheme{
        // Because clickable comes before padding in the chain, the tap area includes the 16dp and
        // 23dp padding as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onOptionSelected() }
                .padding(horizontal = 16.dp, vertical = 23.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier,
                    text = flag
                )
                // A fixed 10dp gap between flag and name.
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    modifier = Modifier,
                    text = name,
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.onSurface
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The phone code uses the fixed grey5 color instead of a theme color.
                Text(
                    modifier = Modifier,
                    text = phonecode,
                    style = MaterialTheme.typography.subtitle2,
                    color = grey5
                )
            }
        }

    }
}

@Preview
@Composable
fun CountryListItemPreview() {
    // Sample values with a no-op callback, for the design preview only.
    CountryListItem("Nigeria", "\ud83c\uddfa\ud83c\uddf8", "+234", {})
}
