/*
 * Draws a clickable saved-card row with a leading image, then a one-line black title above a
 * smaller grey subtitle. Whether imageUrl is null decides both where the image comes from and how
 * it is sized. With no URL, a bundled card drawable is fitted into 42dp; otherwise Coil loads the
 * URL, which is cropped to 25dp with rounded corners.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.Grey
import com.velbevel.swiftreceipt.ui.theme.Grey5

@Composable
fun SavedCardComponent(
	imageUrl: String? = null,
	title: String,
	subtitle: String,
	onClick: () -> Unit
) {
	// Coil uses the same bank icon as placeholder and error image, so a slow load and a failed
	// load look identical.
	val painter = if (imageUrl == null) painterResource(R.drawable.card) else rememberImagePainter(
		request = ImageRequest.Builder(LocalContext.current)
			.data(imageUrl)
			.placeholder(R.drawable.ic_bank)
			.error(R.drawable.ic_bank)
			.build()
	)
	// The clip comes before the background and clickable, so the fill and the touch ripple stay
	// inside the rounded corners. The padding comes after clickable, so the whole row, padding
	// included, responds to taps.
	Row(
		verticalAlignment = Alignment.CenterVertically,
		modifier = Modifier
			.clip(RoundedCornerShape(6.dp))
			.height(56.dp)
			.background(Grey)
			.clickable { onClick() }
			.padding(horizontal = 10.dp, vertical = 9.dp)
	) {
		Image(
			painter = painter,
			contentDescription = null,
			contentScale = if (imageUrl == null) ContentScale.Fit else ContentScale.Crop,
			modifier = if (imageUrl == null) {
				Modifier.size(42.dp)
			} else {
				Modifier
					.size(25.dp)
					.clip(RoundedCornerShape(3.dp))
			}
		)
		
		Spacer(modifier = Modifier.width(10.dp))
		
		Column {
			// The explicit fontSize and fontWeight override those of the h1 style; only its colour
			// is replaced through copy.
			Text(
				text = title,
				style = MaterialTheme.typography.h1
					.copy(color = Color.Black),
				fontSize = 14.sp,
				fontWeight = FontWeight.SemiBold,
				letterSpacing = 0.1.sp,
				maxLines = 1,
			)
			
			// Unlike the title, the subtitle sets no maxLines, so long text can wrap.
			Text(
				text = subtitle,
				style = MaterialTheme.typography.h1
					.copy(color = Grey5),
				fontSize = 10.sp,
				letterSpacing = 0.1.sp,
			)
		}
	}
}

@Preview
@Composable
fun PreviewSavedCardComponent() {
	// Omitting imageUrl exercises the bundled-drawable branch.
	SavedCardComponent(
		title = "Debit Card",
		subtitle = "UBA 0123456789",
		onClick = {}
	)
}

@Preview
@Composable
fun PreviewSavedCardUrlImage() {
	// Passing a URL exercises the Coil loading branch.
	SavedCardComponent(
		imageUrl = "https://i.picsum.photos/id/1002/4312/2868.jpg?hmac=5LlLE-NY9oMnmIQp7ms6IfdvSUQOzP_O3DPMWmyNxwo",
		title = "Jordan Sample Example Tester",
		subtitle = "0123456789",
		onClick = {}
	)
}
