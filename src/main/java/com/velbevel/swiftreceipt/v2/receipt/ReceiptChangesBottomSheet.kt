/*
 * Renders a full-width panel that offers edit, regenerate and delete actions for one receipt, with
 * a heading and a close icon. The composable keeps no state of its own. Each action button passes
 * the receipt it was given, unchanged, to the matching callback, and the close icon calls a
 * callback that takes no arguments. The caller therefore decides what every action does and when
 * the panel goes away. The title string is placed into the heading and into each button label.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import com.velbevel.swiftreceipt.components.SabiOutlineButton
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.ui.theme.error
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.grey6
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Preview
@Composable
fun ReceiptChangesBottomSheetPreview() {
    // The four empty lambdas fill onEditClicked, onRegenerateClicked, onDeleteClicked and
    // onCloseClicked in that order. They can follow the named arguments because receipt and title
    // sit in their own positions.
    ReceiptChangesBottomSheet(
        receipt = Receipt(emptyList(), Customer(1, "Sample Customer", "customer@mail.example"), 1, "NGN"),
        title = "receipt",
        {}, {}, {}, {}
    )
}

@Composable
fun ReceiptChangesBottomSheet(
    receipt: Receipt,
    title: String,
    onEditClicked: (Receipt) -> Unit,
    onRegenerateClicked: (Receipt) -> Unit,
    onDeleteClicked: (Receipt) -> Unit,
    onCloseClicked: () -> Unit
) {
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the heading to the left and the close icon to the right edge.
            // Top alignment keeps the icon level with the first line if a long title wraps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Make changes to $title", style = MaterialTheme.typography.h5)
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Only the callback runs here, so closing depends on the caller hiding the
                        // panel.
                        onCloseClicked()
                    },
                    tint = grey5
                )
            }
            Spacer(modifier = Modifier.height(27.dp))
            SabiOutlineButton(
                text = "Edit $title",
                textColor = grey6,
                borderColor = greyer,
                onClick = { onEditClicked(receipt) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The trailing lambda fills SabiOutlineButton's last parameter, and it forwards the click
            // with this receipt.
            SabiOutlineButton(
                text = "Regenerate $title",
                textColor = grey6,
                borderColor = greyer,
            ) { onRegenerateClicked(receipt) }
            Spacer(modifier = Modifier.height(16.dp))
            // No fill color is passed, so SabiOutlineButton's default applies. The error border sets the
            // destructive action apart from the grey buttons above.
            SabiOutlineButton(
                text = "Delete $title",
                borderColor = error
            ) { onDeleteClicked(receipt) }

            // Together with the 24dp vertical padding, this leaves 56dp below the delete button.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
