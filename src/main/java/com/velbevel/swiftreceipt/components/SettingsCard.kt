/*
 * Draws one settings row with a title and a grey caption stacked on the left and a switch on the
 * right, and reports the toggled value through a callback. The card keeps no state: the caller
 * owns the checked value and must pass the new value back as isChecked for the switch to move. A
 * preview renders a checked sample.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.Black
import com.velbevel.swiftreceipt.ui.theme.Grey5

@Composable
fun SettingsCard(title: String, caption: String, isChecked: Boolean, onCheckChange: (Boolean) -> Unit ={}) {
    // Tapping anywhere in the padded row sends the negated value, so isChecked true yields false,
    // the same value the switch itself would send.
    Row(modifier = Modifier.fillMaxWidth().clickable { onCheckChange(!isChecked) }.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight applies only to this child, so it fills the width left after the switch and
        // pushes the switch to the right edge.
        Box(modifier = Modifier.weight(4f), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(text = title, color = Black, fontWeight = FontWeight.W600, style = MaterialTheme.typography.subtitle1)
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = caption, color = Grey5, fontWeight = FontWeight.W400, style = MaterialTheme.typography.caption)
            }
        }
        // Taps on the switch go through the same callback as taps on the row.
        Switch(checked = isChecked, onCheckedChange = onCheckChange)
    }
}

@Preview(showBackground = true)
@Composable
fun SettingsCardPreview() {
    // The empty callback keeps the preview fixed as checked.
    SettingsCard(title = "Return to previous version", caption = "RYou can return to your previous app update", isChecked = true, onCheckChange = {})
}
