/*
 * Two Compose buttons, one filled and one outlined, share the same content layout. Each lays out a
 * centered Row with an optional vector icon, then an optional drawable image, then the label. The
 * icon and image take their height from the text style's font size, so they line up with the
 * label. The previews at the end render the filled, outlined, icon and disabled cases.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.ui.theme.orange

/**
 * Filled button: the caller must pass text, and the colors default to white text on orange; the
 * disabled background is worked out inside the call below.
 */
@Composable
fun SabiButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = Color.White,
    backgroundColor: Color = orange,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    image: Int? = null,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    onClick: () -> Unit = {}
) {

    // The disabled background is onBackground with red forced to 1 and alpha 0.4, composited over
    // background so the result is opaque. For example, black onBackground over white background
    // gives red 1, green 0.6, blue 0.6: a pale red.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f, red = 1f)
                .compositeOver(background = MaterialTheme.colors.background)
        ),
        contentPadding = PaddingValues(vertical = 5.dp)
    ) {
        // The Button's own contentPadding is only 5dp vertical, so the horizontal inset comes from
        // ButtonDefaults.ContentPadding here. The minimum height of 50dp keeps short labels from
        // shrinking the button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .padding(ButtonDefaults.ContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // The icon's height reuses the font size number as dp, so a 16.sp style gives a
            // 16dp-tall icon. The icon is tinted with textColor to match the label.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.height(textStyle.fontSize.value.dp),
                    tint = textColor
                )
                // The 7dp gap only appears when the icon is drawn.
                Spacer(modifier = Modifier.width(7.dp))
            }

            // image is a drawable resource id. If both icon and image are given, both show, icon
            // first. The image keeps its own colors and is not tinted.
            if (image != null) {
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.height(textStyle.fontSize.value.dp)
                )
                Spacer(modifier = Modifier.width(7.dp))
            }

            // The explicit letterSpacing here overrides whatever letter spacing textStyle carries.
            Text(
                text = text,
                modifier = Modifier.wrapContentSize(),
                color = textColor,
                letterSpacing = (-0.17).sp,
                style = textStyle
            )
        }
    }
}



/**
 * Outlined button: transparent by default, with an orange border of strokeWidth and orange text.
 * Unlike SabiButton, it sets no disabled background, so the disabled look comes from the
 * ButtonDefaults colors.
 */
@Composable
fun SabiOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = orange,
    borderColor: Color = orange,
    strokeWidth: Dp = 2.dp,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    image: Int? = null,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    onClick: () -> Unit = {}
) {

    // The colors come from buttonColors with only the background overridden. The label and icon
    // still show orange because they set their color explicitly.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(width = strokeWidth, color = borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
        contentPadding = PaddingValues(vertical = 5.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .padding(ButtonDefaults.ContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Same icon, image and label order and sizing as SabiButton, so the two variants match
            // when placed side by side.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.height(textStyle.fontSize.value.dp),
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(7.dp))
            }

            if (image != null) {
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.height(textStyle.fontSize.value.dp)
                )
                Spacer(modifier = Modifier.width(7.dp))
            }

            Text(
                text = text,
                modifier = Modifier.wrapContentSize(),
                color = textColor,
                letterSpacing = (-0.17).sp,
                style = textStyle
            )
        }
    }
}




@Preview
@Composable
fun DefaultButtonPreview(

){ 
    // Uses every default, so it shows white text on an orange fill.
    SabiButton(text = "Generate Receipt")
}

@Preview
@Composable
fun OutlineButtonPreview(

){ 
    SabiOutlineButton(text = "Outline Button")
}

@Preview
@Composable
fun ButtonWithIconPreview(

){ 
    // The icon takes the subtitle1 font size as its height and is tinted white like the text.
    SabiButton(text = "Button", icon = Icons.Outlined.CheckCircle)
}

@Preview
@Composable
fun DisabledButtonPreview(

){ 
    // Shows the composited pale disabled background from SabiButton's colors.
    SabiButton(text = "Button", enabled = false)
}
