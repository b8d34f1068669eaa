/*
 * Draws one tappable row for a saved payment method: a leading image, a title, and a subtitle
 * whose placement depends on whether an image URL is given. With no URL it shows a bundled
 * drawable at 42dp and puts the subtitle at the row's right end. With a URL it loads the remote
 * image through Coil, cropped to 39dp with rounded corners, and stacks the subtitle under the
 * title. Selection changes only the border colour; the caller holds the selected state and reacts
 * through onClick.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.DarkGrey
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.LightOrange

@Composable
fun SavedCardItem(
    title: String,
    subtitle: String,
    isSelected: Boolean = false,
    imageUrl: String? = null,
    onClick: () -> Unit
) {
    // Modifier order matters here: clickable comes after border and before padding, so the whole
    // bordered box, including the 14dp inset, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                color = if (isSelected) LightOrange else DarkGrey,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //card image
        Image(
            painter = imageUrl?.let {
                // Placeholder and error both use ic_bank, so a slow or failed load still shows the
                // bank icon instead of an empty slot.
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(it)
                        .placeholder(R.drawable.ic_bank)
                        .error(R.drawable.ic_bank)
                        .build(),
                    imageLoader = LocalImageLoader.current
                )
            } ?: painterResource(id = R.drawable.card),
            contentDescription = null,
            modifier = if (imageUrl == null) Modifier.size(42.dp) else Modifier
                .size(39.dp)
                .clip(RoundedCornerShape(3.dp)),
            contentScale = if (imageUrl == null) ContentScale.Fit else ContentScale.Crop
        )
        // The 10dp gap sits between the image and the text in both layouts.
        Spacer(modifier = Modifier.width(10.dp))

        //card title column
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // maxLines = 1 keeps a long title from growing the row's height. The column's
            // weight(1f) gives it only the width left after unweighted siblings, such as the
            // trailing subtitle, are measured.
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.1.sp,
                style = MaterialTheme.typography.h1.copy(color = Color.Black),
                maxLines = 1
            )
            // This check and the one below are opposites, so the subtitle is drawn exactly once:
            // here at 12sp when an image URL exists.
            if (imageUrl != null) {
                Spacer(Modifier.height(3.dp))
                Text(
                    text = subtitle,
                    fontSize = 12.sp,
                    letterSpacing = 0.1.sp,
                    style = MaterialTheme.typography.h1.copy(color = Grey5)
                )
            }
        }
        // Without an image URL, the subtitle is drawn at 14sp at the row's end. It has no line
        // limit and is measured before the weighted title column.
        if (imageUrl == null) {
            Text(
                text = subtitle,
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                style = MaterialTheme.typography.h1.copy(color = Grey5)
            )
        }
    }
}

/**
 * Shows the default layout: bundled card drawable, trailing subtitle, unselected border.
 */
@Preview
@Composable
fun PreviewSavedCardItem() {
    SavedCardItem(title = "UBA Debit Card", subtitle = " 2106789124", onClick = {})
}

/**
 * Shows the remote-image layout with the subtitle stacked under the title.
 */
@Preview
@Composable
fun PreviewSavedBankAccountCardItem() {
    SavedCardItem(
        title = "Doe, Jane Mary",
        subtitle = "0165702219 Access Bank",
        imageUrl = "https://i.picsum.photos/id/1002/4312/2868.jpg?hmac=5LlLE-NY9oMnmIQp7ms6IfdvSUQOzP_O3DPMWmyNxwo",
        onClick = {}
    )
}

/**
 * Shows the selected border colour on the default layout.
 */
@Preview
@Composable
fun PreviewActiveSavedCardItem() {
    SavedCardItem(
        title = "UBA Debit Card",
        subtitle = " 2106789124",
        isSelected = true,
        onClick = {}
    )
}
