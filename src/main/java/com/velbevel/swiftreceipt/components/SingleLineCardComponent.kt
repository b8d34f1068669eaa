/*
 * Renders a clickable card row in Jetpack Compose with a drawable icon, a title, an optional
 * subtitle, and on the right either a grey chevron or a short trailing text. The preview functions
 * call the one composable with different arguments, so the default, subtitle, long-text,
 * rounded-corner and transaction layouts can be viewed side by side. The composable holds no
 * state: every visual choice comes from its parameters, and taps go to the supplied onClick.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.green7
import com.velbevel.swiftreceipt.ui.theme.grey5

@Preview
@Composable
fun DefaultSingleLineCardPreview() {
    SingleLineCardComponent(icon = R.drawable.ic_business_details, title = "Business details") {

    }
}

@Preview
@Composable
fun SingleLineCardWithSubtitlePreview() {
    SingleLineCardComponent(
        icon = R.drawable.ic_business_details,
        title = "Business details",
        subTitle = "iStore Enterprise"
    ) {

    }
}

@Preview
@Composable
fun SingleLineCardWithLongValuesPreview() {
    // The long strings check that the title and subtitle wrap inside the weighted text column
    // instead of pushing the chevron off the row.
    SingleLineCardComponent(
        icon = R.drawable.ic_business_details,
        title = "Business details Business details Business details",
        subTitle = "Store Enterprise iStore Enterprise iStore Enterprise iStore"
    ) {

    }
}

/**
 * The clip comes in through the caller's modifier, which is chained before the internal click,
 * background and padding, so the white background and the click ripple are both drawn inside the
 * 6dp rounded shape.
 */
@Preview
@Composable
fun SingleLineCardWithRoundedCorner() {
    SingleLineCardComponent(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp)),
        icon = R.drawable.ic_business_details,
        titleTextStyle = MaterialTheme.typography.body1.copy(color = Color.Black, fontWeight = FontWeight.Bold),
        title = "Add Via Card"
    ) {

    }
}

/**
 * showRightArrow must be false here, because the chevron takes priority and the amount text would
 * otherwise be hidden.
 */
@Preview
@Composable
fun TransactionCardPreview() {
    SingleLineCardComponent(
        icon = R.drawable.ic_user,
        titleTextStyle = MaterialTheme.typography.body1.copy(color = Color.Black, fontWeight = FontWeight.Bold),
        leadingTextStyle = MaterialTheme.typography.caption.copy(color = green7,fontWeight = FontWeight.SemiBold),
        leadingText = "+N1440.00",
        title = "Jordan settled an invoice",
        subTitle = "18 Sept 2019",
        showRightArrow = false,
        verticalPadding = 15.dp
    ) {

    }
}

/**
 * The default text styles read MaterialTheme typography, so they resolve from whatever theme wraps
 * the call site. With the defaults the icon is centred vertically and the content sits 20dp in
 * from the sides and 10dp from the top and bottom.
 */
@Composable
fun SingleLineCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    backgroundColor: Color = Color.White,
    iconVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    titleTextStyle: TextStyle =
        MaterialTheme.typography.body1.copy(color = Color.Black),
    leadingTextStyle: TextStyle =
        MaterialTheme.typography.body1.copy(fontSize = 12.sp),
    subtitleTextStyle: TextStyle =
        MaterialTheme.typography.body2.copy(color = grey5),
    leadingText: String? = null,
    title: String,
    subTitle: String? = null,
    showRightArrow: Boolean = true,
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 10.dp,
    onClick: () -> Unit
) {
    // The internal padding comes after clickable and background, so the padded margin is coloured
    // and also responds to taps.
    Row(
        modifier = modifier
            .then(
                Modifier
                    .clickable(onClick = onClick)
                    .background(color = backgroundColor)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            )
    ) {
        // A null content description means accessibility services skip the icon, and the title
        // text carries the meaning.
        Image(
            painterResource(id = icon),
            null,
            modifier = Modifier.align(iconVerticalAlignment)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // fillMaxWidth makes this inner row take all the width left after the icon and the 16dp
        // spacer.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the text column every bit of width the trailing element does not
            // use. The 10dp end padding keeps the text from touching the chevron or the amount.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = 10.dp)
            ) {
                Text(text = title, style = titleTextStyle)
                // A whitespace-only subtitle such as "  " is also skipped, together with its 4dp
                // gap.
                if (!subTitle.isNullOrBlank()) { // add subtitle if string is not blank or empty or null
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = subTitle, style = subtitleTextStyle)
                }
            }
            // If showRightArrow is true, only the chevron is shown. If it is false, the trailing
            // text is shown only when leadingText is non-null, so false with null shows nothing on
            // the right.
            if (showRightArrow) {
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowRight,
                    null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    tint = Color.LightGray
                )
            } else if (leadingText != null) {
                // By default the trailing text uses body1 at 12sp. The transaction preview
                // overrides this with a green caption style.
                Text(
                    text = leadingText!!,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = leadingTextStyle
                )
            }
        }
    }
}
