/*
 * Renders one product row with its name and price on a themed, rounded surface. When editable, a
 * trailing overflow button opens a dropdown whose Edit and Delete entries call the matching
 * callbacks. When not editable, the menu is left out and a tap anywhere on the row reports
 * selection instead. The menu's open flag is local state held separately by each row.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.transactionListShape

/**
 * Uses sample values and the default editable = true, so the overflow button is shown.
 */
@Preview
@Composable
fun ProductListItemPreview() {
    ProductListItem(name = "NFTs", price = "2000 NGN", quantity = 5)
}

@Composable
fun ProductListItem(
    name: String,
    price: String,
    quantity: Int?,
    avatar: String? = null,
    editable: Boolean = true,
    onEditProductClicked: (() -> Unit) = {},
    onDeleteProductClicked: (() -> Unit) = {},
    onProductSelected: () -> Unit = {},
) {
    // Starts closed and is kept across recompositions, so the menu stays open until an item or a
    // dismiss sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    // Wraps the row in the app theme, so the MaterialTheme colors and typography read below come
    // from it.
    QuickReceiptTheme {
        Surface(
            shape = transactionListShape.medium,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (!editable) Modifier.clickable { onProductSelected() } else Modifier)
                    .padding(vertical = 16.dp, horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As the only weighted child, the name takes all width left after the price and
                // button, pushing them to the end.
                Text(
                    text = name, modifier = Modifier.weight(3f),
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = price,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle2,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )

                if (editable) {
                    Column {
                        IconButton(
                            onClick = {
                                expanded.value = true
                            }
                        ) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }

                        // A tap outside the menu or a back press calls onDismissRequest, which
                        // only closes the menu.
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false }
                        ) {
                            // Edit closes the menu first and then calls its callback; Delete below
                            // does the reverse, but both leave the menu closed.
                            DropdownMenuItem(
                                onClick = {
                                    expanded.value = false
                                    onEditProductClicked()
                                },
                                content = {
                                    Text(text = "Edit")
                                }
                            )
                            DropdownMenuItem(
                                onClick = {
                                    onDeleteProductClicked()
                                    expanded.value = false
                                },
                                content = {
                                    Text(text = "Delete")
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
