/*
 * Numpad key that shows a single digit label and, when tapped, passes that same string back
 * through onDigitClicked. Callers can therefore use one identical lambda for all ten keys.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Tombol angka yang meneruskan digitnya sendiri ke onDigitClicked
@Composable
internal fun NumpadDigit(
    digit: String,
    onDigitClicked: (String) -> Unit
) {
    NumpadButton(
        onClick = { onDigitClicked(digit) }
    ) {
        // The fixed 27 dp width gives every label the same box, so narrow and wide digits sit
        // centred alike.
        Text(
            text = digit,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(27.dp),
            color = Color.White
        )
    }
}
