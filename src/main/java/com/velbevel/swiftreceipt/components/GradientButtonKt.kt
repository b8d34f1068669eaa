/*
 * Draws a full-width Material button whose face is a vertical gradient of the given colors, with
 * white text and an optional white leading icon. The Button itself is transparent and has no
 * content padding, so the inner Row paints the gradient edge to edge and puts the default button
 * padding back inside it.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.ui.theme.LightOrange
import com.velbevel.swiftreceipt.ui.theme.Orange

@Composable
fun GradientButton(
    text: String,
    colors: List<Color>,
    enabled: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    icon: ImageVector? = null,
    onClick: () -> Unit = {}
) {
    // The shape clips the Row's gradient to 6dp rounded corners, and onClick and enabled are
    // passed straight to the Button.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        // Transparent so the gradient drawn by the row shows through
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Modifier order matters here: the background comes before the padding, so the gradient
        // also fills the padded area. Swapping them would leave a transparent band around the
        // content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 60.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = colors
                    )
                )
                .padding(ButtonDefaults.ContentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (icon != null) {
                // The icon height uses the style's font size number as dp, so a 16.sp style gives
                // a 16.dp-tall icon that does not follow font scaling.
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.height(textStyle.fontSize.value.dp),
                    tint = Color.White
                )
                // The 7dp gap is added only when an icon is present, so text-only buttons stay
                // centred.
                Spacer(modifier = Modifier.width(7.dp))
            }
            // The color and letterSpacing arguments take precedence over the matching values in
            // textStyle.
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentSize(),
                color = Color.White,
                letterSpacing = (-0.17f).sp,
                style = textStyle
            )
        }
    }
}

@Preview
@Composable
fun GradientButtonPreview() {
    // The preview uses the default enabled state and has no icon.
    GradientButton(
        text = "text",
        colors = listOf(LightOrange, Orange)
    )
}
