/*
 * Draws a red circle centred in the draw scope, with a radius of half its smaller side.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object RedCircleDrawScope : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(color = Color.Red)
    }
}
