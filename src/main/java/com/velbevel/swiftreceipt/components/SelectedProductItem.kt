/*
 * Shows one chosen product as a flat grey card, with the name, price and quantity stacked on the
 * left and a close icon on the right. The caller passes all values as ready-made strings, plus two
 * callbacks: tapping the card body runs onSelected, and tapping the icon runs onCancel. Two
 * previews show it with a short name and a long name.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.black
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.greyX

@Composable
fun SelectedProductItem(
    name: String,
    qty: String,
    price: String,
    onSelected: () -> Unit,
    onCancel: () -> Unit
) {
  // The whole card is clickable for onSelected, and zero elevation leaves it flat against its
  // greyX background.
  Card(
      modifier = Modifier.clickable(onClick = onSelected),
      shape = RoundedCornerShape(6.dp),
      backgroundColor = greyX,
      elevation = 0.dp,
  ) {

    // SpaceBetween pushes the text column and the icon to opposite edges when the row is wider
    // than its content.
    Row(
        modifier = Modifier.padding(
            start = 12.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        // Capping the width at 150dp makes long names wrap instead of pushing the close icon
        // aside.
        Text(
            text = name,
            modifier = Modifier.widthIn(
                min = 0.dp,
                max = 150.dp
            ),
            style = MaterialTheme.typography.caption
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
          // The price appears exactly as passed, with no currency or number formatting added.
          Text(
              text = "$price",
              color = grey5,
              style = MaterialTheme.typography.caption,
          )
        }
        // A qty of "10" reads "Qty: 10".
        Text(
            text = "Qty: ${qty}",
            color = grey5,
            style = MaterialTheme.typography.caption,
        )

      }

      Spacer(modifier = Modifier.width(15.dp))
      // The icon has its own clickable, so a tap on it runs onCancel, not the card's onSelected.
      Icon(
          Icons.Filled.Close,
          contentDescription = null,
          modifier = Modifier
              .clickable(onClick = onCancel)
              .size(20.dp),
          tint = black
      )
    }
  }
}

@Preview
@Composable
fun SelectedProductPreview() {
  SelectedProductItem(
      name = "Shoes",
      qty = "10",
      price = "500",
      onSelected = {},
      onCancel = {},
  )
}

@Preview
@Composable
fun SelectedLongProductPreview() {
  // The long name exercises wrapping under the 150dp cap.
  SelectedProductItem(
      name = "Shoes and NFTs and Samsungs",
      qty = "10",
      price = "500",
      onSelected = {},
      onCancel = {},
  )
}
