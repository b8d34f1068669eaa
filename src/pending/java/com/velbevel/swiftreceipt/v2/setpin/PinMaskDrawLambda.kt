/*
 * Shows PIN progress as a row of 30 dp circles, one per PinState: orange when isFilled is true and
 * the hint colour otherwise. The circles are spaced 12 dp apart and centred as a group, and an
 * empty list draws nothing.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.hintText
import com.velbevel.swiftreceipt.ui.theme.lightOrange

@Composable
internal fun PinMask(
    pinStates: List<PinState>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
    ) {
        pinStates.forEach {
            // Lingkaran oranye untuk digit yang sudah diisi, abu-abu untuk yang kosong
            Canvas(modifier = Modifier.size(30.dp)) {
                // drawCircle with no radius or centre uses half the canvas's smaller side and the
                // canvas centre, so each dot fills its 30 dp box.
                drawCircle(color = if (it.isFilled) lightOrange else hintText)
            }
        }
    }
}
