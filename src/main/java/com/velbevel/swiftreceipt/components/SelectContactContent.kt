/*
 * Shows one contact as a sheet: a header holding the contact's name and a close icon, then a
 * divider and a scrollable list of that contact's phone numbers. Tapping the icon or a number is
 * reported back through the two callbacks, so the caller decides what happens next.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.v2.customers.ContactSelected
import com.velbevel.swiftreceipt.v2.customers.SelectedContact

/**
 * Holds no selection state of its own; every user choice leaves through onCloseClicked or
 * onPhoneNumberClicked.
 */
@Composable
fun SelectContactContent(
    onCloseClicked: () -> Unit,
    contact: SelectedContact,
    onPhoneNumberClicked: (ContactSelected) -> Unit,
) {
    QuickReceiptTheme() {
        // Remembered, so the list keeps its scroll position across recompositions of this content.
        val state = rememberLazyListState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween puts the name at the start edge and the close icon at the end edge of
            // the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = contact.name,
                    style = MaterialTheme.typography.h5,
                )
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Only signals the caller; hiding the sheet is left to whoever handles
                        // onCloseClicked.
                        onCloseClicked()
                    },
                    tint = grey5,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            LazyColumn(state = state) {
                // The divider is its own list item, so it scrolls away with the numbers; if
                // phoneNumbers is empty, only the divider shows.
                item {
                    Divider(color = grey5, thickness = 1.dp)
                }
                // No key is given, so rows are keyed by position and duplicate numbers each get a
                // row.
                items(contact.phoneNumbers) { numbers ->
                    Text(
                        text = numbers,
                        modifier = Modifier
                            .clickable {
                                // Pairs the contact's name with the tapped row's number, e.g.
                                // tapping the second row yields ContactSelected(contact.name,
                                // phoneNumbers[1]).
                                onPhoneNumberClicked(ContactSelected(contact.name, numbers))
                            }
                            .fillMaxWidth()
                            .padding(20.dp)
                    )
                }
            }
        }
    }
}
