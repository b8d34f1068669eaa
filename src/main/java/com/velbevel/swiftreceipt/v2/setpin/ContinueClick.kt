/*
 * Draws the backspace glyph from a drawable resource in a fixed 10 by 15 dp box. It is tinted
 * white and fitted centred in that box, so it shows up on the black numpad button that holds it.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.R

@Composable
internal fun BackspaceIcon(modifier: Modifier = Modifier) {
    // ColorFilter.tint paints the whole drawable white, so the drawable's own colours never show;
    // contentDescription is the text accessibility services read for this icon.
    Image(
        painter              = painterResource(R.drawable.backspace),
        contentDescription   = "Hapus digit",
        modifier             = modifier.size(10.dp, 15.dp),
        contentScale         = ContentScale.Fit,
        colorFilter          = ColorFilter.tint(Color.White),
        alignment            = Alignment.Center
    )
}
