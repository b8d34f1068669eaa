/*
 * Shows one labelled value with a copy icon beside it: the label sits above the value in a column
 * that fills the row's free width, and tapping the icon passes both strings back through onCopy.
 * The component keeps no state and copies nothing itself, so the caller decides what a tap does. A
 * preview renders it with sample bank details.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.black
import com.velbevel.swiftreceipt.ui.theme.hintText

@Composable
fun KeyValueCopyComponent(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
    onCopy: (key: String, value: String) -> Unit,
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = key,
                style = MaterialTheme.typography.h1.copy(
                    color = hintText,
                    fontSize = 14.sp,
                    letterSpacing = 0.1.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = value,
                style = MaterialTheme.typography.body1.copy(
                    color = black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        Image(
            painter = painterResource(R.drawable.ic_copy_grey),
            contentDescription = null,
            modifier = Modifier.clickable { onCopy(key, value) }
        )
    }
}
@Composable
@Preview
fun PreviewCopyValueComponent() {
    KeyValueCopyComponent(
        key = "Bank Name",
        value = "Wema Bank PLC",
        onCopy = { _, _ -> }
    )
}
