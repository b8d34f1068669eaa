/*
 * Draws a tappable label showing the current time filter period, with a chevron after it. Tapping
 * anywhere in the row runs an OpenTimeFilterAction built from the passed sheet-type state,
 * coroutine scope and scaffold state. That action sets the sheet type to TimeFilter and then
 * requests the sheet to open. The row itself keeps no state: the period text comes straight from
 * the argument. The label and the chevron both use the theme's primary color.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.TimeFilterPeriod

import kotlinx.coroutines.CoroutineScope

@Composable
fun PeriodFilterRow(
    period: TimeFilterPeriod,
    bottomSheetType: MutableState<BottomSheetType>,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    // A fresh OpenTimeFilterAction is built on each recomposition, which is harmless because it
    // only captures the three arguments.
    Row(
        modifier = Modifier.clickable(
            onClick = OpenTimeFilterAction(
                bottomSheetType = bottomSheetType,
                coroutineScope = coroutineScope,
                bottomSheetScaffoldState = bottomSheetScaffoldState
            )
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = period.title,
            color = MaterialTheme.colors.primary
        )
        Spacer(
            modifier = Modifier.width(6.dp)
        )
        // The chevron is decorative, so its contentDescription is null and accessibility services
        // read only the period text.
        Icon(
            imageVector = Icons.Default.ExpandMore,
            contentDescription = null,
            modifier = Modifier
                .size(15.dp),
            tint = MaterialTheme.colors.primary
        )
        // The trailing 20dp gap lies inside the row, so it is part of the clickable area.
        Spacer(
            modifier = Modifier.width(20.dp)
        )
    }
}
