/*
 * Renders a clickable verification row with a leading icon, a title, a status pill and a trailing
 * arrow, all taken from the caller's arguments. The pill's label and tint both come from the
 * passed VerificationStatusUIData, so one status object decides how the badge looks. Three
 * previews render the same row with a different status variant each.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.lightOrange

/**
 * The modifier order matters: clipping before clickable and background keeps both the ripple and
 * the faint orange fill inside the 6dp rounded corners. Padding comes last, so the padded area is
 * still part of the tap target.
 */
@Composable
fun IDVerificationComponent(
    statusData: VerificationStatusUIData,
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .background(lightOrange.copy(alpha = 0.03f))
            .padding(horizontal = 14.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Giving the inner row weight(1f) makes it take all width the arrow leaves free, which
        // pushes the arrow to the far end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image has no content description, so only the title text is announced for this
            // row.
            Image(painter = painterResource(id = icon), contentDescription = null)
            Spacer(Modifier.width(9.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle2.copy(color = Color.Black)
            )
            Spacer(Modifier.width(10.dp))
            // The pill fills with the status color at 13% alpha and draws its label in the same
            // color at full strength.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(23.dp))
                    .background(statusData.color.copy(alpha = 0.13f))
                    .padding(horizontal = 23.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = statusData.status,
                    style = MaterialTheme.typography.overline.copy(
                        color = statusData.color,
                        letterSpacing = 0.1.sp
                    )
                )
            }
        }
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowRight,
            contentDescription = null,
            tint = Color.LightGray
        )
    }
}

/**
 * Each preview uses the same icon, title and empty click handler, so only the status badge differs
 * between them.
 */
@Preview
@Composable
fun PreviewVerifiedIdVerification() {
    IDVerificationComponent(
        statusData = VerificationStatusUIData.VerifiedUI,
        icon = R.drawable.ic_user,
        title = "Next of Kin",
        {}
    )
}

@Preview
@Composable
fun PreviewPendingIdVerification() {
    IDVerificationComponent(
        statusData = VerificationStatusUIData.PendingUI,
        icon = R.drawable.ic_user,
        title = "Next of Kin",
        {}
    )
}

@Preview
@Composable
fun PreviewNotVerifiedIdVerification() {
    IDVerificationComponent(
        statusData = VerificationStatusUIData.NotVerifiedUI,
        icon = R.drawable.ic_user,
        title = "Next of Kin",
        {}
    )
}
