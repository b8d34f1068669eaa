package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.hintText
import com.velbevel.swiftreceipt.ui.theme.lightOrange

/**
 * One slot of the PIN mask.
 */
@Composable
fun PinMaskItem(state: PinState) {
    // Keyed on state, so the draw block is rebuilt only when this slot's state changes.
    Canvas(modifier = Modifier.size(20.dp), onDraw = remember(state) { PinCanvasDraw(item = state) })
}

/**
 * Fills the canvas with a circle: orange for an entered digit, grey for an empty slot.
 */
internal class PinCanvasDraw(private val item: PinState) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color = if (item.isFilled) lightOrange else hintText)
    }
}
