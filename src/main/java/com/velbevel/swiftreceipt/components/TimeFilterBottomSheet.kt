/*
 * Shows a filter panel with a header, a close icon and five radio rows for choosing a time period.
 * The chosen period is kept in remembered state local to this composable and starts at ThisWeek.
 * Tapping a row first writes that period into the state, which redraws the radio highlight, and
 * then reports the same value through onPeriodSelected. The close icon only calls onCloseClicked,
 * so what closing actually does is left to the caller.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey5

/**
 * Renders the sheet with no-op callbacks, so in the preview a tap only moves the local radio
 * highlight and reports nothing anywhere.
 */
@Preview
@Composable
fun TimeFilterBottomSheetPreview() {
    TimeFilterBottomSheet(
        onCloseClicked = { },
        onPeriodSelected = {},
        onCustomDateSelected = {}
    )
}

@Composable
fun TimeFilterBottomSheet(
    onCloseClicked: () -> Unit,
    onCustomDateSelected: () -> Unit,
    onPeriodSelected:(TimeFilterPeriod)->Unit
) {

   // Survives recomposition but not leaving the composition, so each time the sheet is newly
   // composed the selection starts again at ThisWeek, whatever period the caller last received.
   // Only the row click handlers below write to it.
   var period = remember{
       mutableStateOf(TimeFilterPeriod.ThisWeek)
   }

    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp)
        ) {
            // SpaceBetween pushes the title to the start edge and the close icon to the end edge;
            // Alignment.Top lines up their top edges rather than their centres.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Filter",
                    style = MaterialTheme.typography.h5
                )
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onCloseClicked()
                    },
                    tint = grey5
                )
            }
            Spacer(Modifier.height(5.dp))
            Text(
                text = "Select your preferred period from below",
                color = grey5,
                style = MaterialTheme.typography.caption
            )

            Spacer(Modifier.height(15.dp))

            Column(
                modifier = Modifier.fillMaxWidth()
            )
            {


                // Every period row follows the same pattern. Because clickable comes before
                // padding in the modifier chain, the 10dp vertical padding lies inside the tap and
                // ripple area, so the whole padded row is the touch target.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The state is set before the callback runs, so the highlight moves
                            // even if the caller ignores the event; the callback receives the same
                            // value that was just stored.
                            period.value = TimeFilterPeriod.Today
                            onPeriodSelected(TimeFilterPeriod.Today)
                        }
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Today")
                    // With SpaceBetween this spacer is the middle child, so it keeps at least 15dp
                    // between the label and the radio button when the row is narrow.
                    Spacer(Modifier.width(15.dp))
                    // Passing null for onClick means the radio button takes no taps of its own and
                    // the row's clickable handles them. Because selected is compared against the
                    // single period state, exactly one row shows as selected at a time.
                    RadioButton(
                        selected = period.value == TimeFilterPeriod.Today,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // Works like the Today row but for ThisWeek, which is also the period highlighted
                // when the sheet first appears.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            period.value = TimeFilterPeriod.ThisWeek
                            onPeriodSelected(TimeFilterPeriod.ThisWeek)
                        }
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "This Week")
                    Spacer(Modifier.width(15.dp))
                    RadioButton(
                        selected = period.value == TimeFilterPeriod.ThisWeek,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // Works like the rows above, storing and reporting ThisMonth.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            period.value = TimeFilterPeriod.ThisMonth
                            onPeriodSelected(TimeFilterPeriod.ThisMonth)
                        }
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "This Month")
                    Spacer(Modifier.width(15.dp))
                    RadioButton(
                        selected = period.value == TimeFilterPeriod.ThisMonth,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // Works like the rows above, storing and reporting ThisYear.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            period.value = TimeFilterPeriod.ThisYear
                            onPeriodSelected(TimeFilterPeriod.ThisYear)
                        }
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "This Year")
                    Spacer(Modifier.width(15.dp))
                    RadioButton(
                        selected = period.value == TimeFilterPeriod.ThisYear,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // AnyDay is stored and reported exactly like the other periods; nothing here
                // treats it differently.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            period.value = TimeFilterPeriod.AnyDay
                            onPeriodSelected(TimeFilterPeriod.AnyDay)
                        }
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Any Day")
                    Spacer(Modifier.width(15.dp))
                    RadioButton(
                        selected = period.value == TimeFilterPeriod.AnyDay,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                        )
                    )
                }
            }
        }
    }
}
