/*
 * Builds the top bar for a customer's details screen, with the customer name as its title and
 * trailing delete and edit icons. Each tap becomes a CustomerDetailsAction passed to onAction: the
 * bar's own icon click sends GoBack, and the two icons send OnDeleteClicked and OnEditClicked. It
 * holds no state, so the caller decides what each action does.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.components.SabiAppBar

@Composable
fun CustomerDetailsAppBar(
    name: String,
    onAction: (CustomerDetailsAction) -> Unit
) {
    SabiAppBar (
        title = name,
        showMoreIcon = false,
        onIconClicked = { onAction(CustomerDetailsAction.GoBack) },
        menuAction = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Because clickable comes before padding in the modifier chain, the 5dp side
                // padding is part of the tap area.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onAction(CustomerDetailsAction.OnDeleteClicked) }
                        .padding(horizontal = 5.dp),
                    tint = Color.Black
                )
                // This gap adds to the 5dp of padding on each icon's facing side, so the two
                // glyphs sit 15dp apart.
                Spacer(modifier = Modifier.width(5.dp))
                // The 12dp end padding keeps the icon off the bar's trailing edge, and it is also
                // part of the tap area.
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onAction(CustomerDetailsAction.OnEditClicked) }
                        .padding(start = 5.dp, end = 12.dp),
                    tint = Color.Black
                )
            }
        }
    )
}
