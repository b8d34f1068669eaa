package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class EnterPinItemContent(
    private val items: List<Any>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Fails with ClassCastException if the list holds anything other than PinState.
        val item = items[index] as PinState
        // Keyed on item, so the draw block is rebuilt only when this slot's state changes.
        Canvas(modifier = Modifier.size(20.dp), onDraw = remember(item) { PinCanvasDraw(item = item) })
    }
}
