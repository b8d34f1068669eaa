/*
 * Draws one full-width settings-style row: an optional leading image, a title, an optional
 * right-aligned value and an optional trailing chevron. Tapping the row hands the row's value back
 * to the caller. The three preview functions below call it with short text, long text and fully
 * styled arguments.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.Green6
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.Orange

/**
 * Nothing is remembered between recompositions; every visual choice comes from the parameters. A
 * null value is shown as an empty string. Title and value each get weight 1, so they split the
 * free width evenly.
 */
@Composable
fun SimpleKeyValueComponent(
    title: String,
    value: String? = null,
    isIconVisible: Boolean = true,
    isKeyTextBold: Boolean = false,
    isValueTextBold: Boolean = false,
    isValueTextVisible: Boolean = true,
    keyTextColor: Color = Color.Black,
    valueTextColor: Color = Grey5,
    verticalPadding: Dp = 8.dp,
    backgroundColor: Color = Color.White,
    @DrawableRes icon: Int? = null,
    onClicked: ((String?) -> Unit)? = null
) {
    // Modifiers apply outer to inner. The background is placed before the padding, so the colour
    // also fills the padded margin. The clickable comes after the padding, so only the inner
    // content area reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = verticalPadding)
            .clickable {
                // The row stays clickable even when onClicked is null; such a tap does nothing.
                // The value passed back may be null.
                onClicked?.invoke(value)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an icon, weights are 0.4, 1 and 1 (total 2.4). The image therefore gets 0.4/2.4,
        // about one sixth of the width left after the spacers and chevron.
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.4f)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The title wraps to at most two lines and then ends in an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.subtitle1.copy(
                color = keyTextColor,
                fontWeight = if (isKeyTextBold) FontWeight.Bold else FontWeight.Normal
            )
        )

        // When the value is hidden, the title's weight of 1 claims all the remaining width.
        if (isValueTextVisible) {
            Text(
                modifier = Modifier.weight(1f),
                text = value ?: "",
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle2.copy(
                    color = valueTextColor, fontWeight = if (isValueTextBold) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
        // The chevron is shown by default and is only decorative; it is separated from the text by
        // an 8dp gap.
        if (isIconVisible) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                Icons.Outlined.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.LightGray
            )
        }
    }
}

@Composable
fun SimpleKeyValueComponentPreview() {
    SimpleKeyValueComponent(title = "Currency", value = "NGN")
}

@Composable
fun SimpleKeyValueComponentLongTextPreview() {
    SimpleKeyValueComponent(
        title = "A very long title with no meaning",
        value = "NGN USD XOF SMS GES HOF DES"
    )
}

@Composable
fun SimpleKeyValueComponentForSubtotalPreview() {
    // The positional arguments map in order to title, value, isIconVisible, isKeyTextBold and
    // isValueTextBold.
    SimpleKeyValueComponent(
        "Subtotal", "N100", true, true,
        true, keyTextColor = Orange, valueTextColor = Green6, icon = R.drawable.ic_business_details
    )
}
