/*
 * Draws one tappable row of a currency list, with the flag image and currency name on the left and
 * the currency symbol on the right, and calls onOptionSelected when the row is tapped. The
 * composable wraps itself in QuickReceiptTheme, so the MaterialTheme typography and colors it
 * reads come from that theme. The preview renders one sample row.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey5

@Composable
fun CurrencyListItem(name: String, flag: Int, symbol: String, onOptionSelected: () -> Unit) {
    // Because the theme is applied inside the item, MaterialTheme lookups below resolve from
    // QuickReceiptTheme even when the caller sets no theme.
    QuickReceiptTheme {
        // clickable comes before padding, so the padding area also takes taps, and SpaceBetween
        // pushes the symbol group against the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onOptionSelected() })
                .padding(vertical = 23.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Flag and currency name
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // flag must be a drawable resource id for painterResource, and the null
                // contentDescription leaves the name Text as the only label.
                Image(
                    painter = painterResource(id = flag),
                    contentDescription = null,
                    modifier = Modifier.size(width = 20.dp, height = 18.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = name,
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.onSurface
                )
            }

            // Currency symbol
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The symbol takes the fixed grey5 color rather than a theme color.
                Text(
                    text = symbol,
                    style = MaterialTheme.typography.subtitle2,
                    color = grey5
                )
            }
        }
    }
}

@Preview
@Composable
fun CurrencyListItemPreview() {
    // The trailing lambda passes a no-op as onOptionSelected.
    CurrencyListItem(
        name = "Nigeria Naira",
        flag = R.drawable.ic_zimbabwe_flag,
        symbol = "N"
    ) {}
}
