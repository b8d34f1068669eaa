/*
 * Circular 74 dp black touch target that holds any content. The PIN screen uses it for both the
 * digit keys and the backspace key.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun NumpadButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition; a new one
    // on each pass would lose the ripple's press state while a finger is still down.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before background, so the black fill is drawn as a circle, while the unbounded
    // ripple can spread beyond the circle's edge.
    Box(
        modifier = modifier
            .size(74.dp)
            .clip(CircleShape)
            .background(Color.Black)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
