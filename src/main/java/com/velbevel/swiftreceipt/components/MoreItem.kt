/*
 * Draws one tappable list row: a drawable icon, a black title that fills the remaining width, and
 * a light-gray trailing arrow on a white background. Tapping anywhere on the row calls the
 * caller's onItemClicked, and the preview renders it with a sample title and icon.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R

@Preview
@Composable
fun MoreItemPreview() {
    MoreItem(title = "Your invoices", icon = R.drawable.ic_business_details) { }
}

@Composable
fun MoreItem(title: String, @DrawableRes icon: Int, onItemClicked: () -> Unit) {
    // The clickable modifier comes before background and padding, so the touch area and the white
    // fill both include the 20dp by 18dp padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { onItemClicked() }
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        // With a null contentDescription, accessibility services get no label for the image.
        Image(painter = painterResource(id = icon), contentDescription = null)
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f makes the text take all the width left over, which pushes the arrow to the
        // row's end.
        Text(
            text = title,
            fontSize = 16.sp,
            style = MaterialTheme.typography.body1.copy(color = Color.Black),
            modifier = Modifier.weight(1f)
        )
        Icon(imageVector = Icons.Outlined.KeyboardArrowRight, contentDescription = null, tint = Color.LightGray)
    }
}
