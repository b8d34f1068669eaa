/*
 * Draws a tappable bordered field with a small grey title above a value and a down arrow on the
 * right, plus an animated error line below it. The field keeps no selection state: a tap only
 * calls onAction, and the shown value changes only when the caller passes a new one. The error
 * argument sets both the border color and the message underneath.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.shapes

@ExperimentalAnimationApi
@Composable
fun SabiDropDownField(
    title: String,
    value: String,
    error: String? = null,
    onAction: () -> Unit
) {
    // Because clickable comes before padding, taps anywhere inside the border count, including the
    // 16dp and 10dp padding. The border turns the theme error color only when error is non-blank.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .border(
                BorderStroke(
                    1.dp,
                    if (error.isNullOrBlank()) grey5 else MaterialTheme.colors.error
                ),
                shapes.large
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = grey5,
                style = MaterialTheme.typography.caption
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = value,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // With no content description, accessibility services treat the arrow as decorative.
        Icon(
            imageVector = Icons.Rounded.KeyboardArrowDown,
            contentDescription = null,
            tint = grey5
        )
    }
    // This spacer and the error text sit outside the Row, so they land in the caller's layout (in
    // a Column, below the field).
    Spacer(
        modifier = Modifier.height(5.dp)
    )
    // Visibility checks only for null, so an empty or blank error still shows an empty message
    // while the border stays grey.
    AnimatedVisibility(
        visible = error != null
    ) {
        Text(
            text = error ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = MaterialTheme.colors.error,
            fontSize = 12.sp
        )
    }
}
