/*
 * Draws a tappable logo slot: a placeholder picture clipped to whatever shape the caller passes,
 * with an add badge over its lower-right corner, plus three previews for square, circle and
 * rounded-corner shapes. LogoView keeps no image state of its own; a tap anywhere in the padded
 * box only calls changeImage, and the caller decides what happens next.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.R

@Composable
fun LogoView(
    shape: Shape,
    changeImage: () -> Unit
) {
    // Box takes the size of its largest children, so the two spacers below make it 80 by 80 dp;
    // clickable comes after padding, so the 5 dp ring is outside the tap area.
    Box(
        modifier = Modifier
            .padding(5.dp)
            .clickable { changeImage() },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_imageplaceholder),
            modifier = Modifier
                .size(76.dp)
                .clip(shape),
            contentDescription = null
        )

        // This spacer and the next one fix the box at 80 dp each way, 4 dp larger than the 76 dp
        // image.
        Spacer(modifier = Modifier
            .height(80.dp)
            .align(Alignment.TopEnd))

        Spacer(modifier = Modifier
            .width(80.dp)
            .align(Alignment.BottomStart))

        // Aligned to the box's 80 by 80 dp corner rather than the image's, so the badge overhangs
        // the image's bottom-right edge by up to 4 dp.
        Image(
            painter = painterResource(id = R.drawable.ic_add_logo),
            modifier = Modifier.align(Alignment.BottomEnd),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun DefaultLogoPreview(){
    LogoView(shape = RectangleShape) {

    }
}

@Preview
@Composable
fun CircularLogoPreview(){
    LogoView(shape = CircleShape) {

    }
}

@Preview
@Composable
fun RoundedCornerLogoPreview(){
    // A Float argument sets the corner radius in pixels, here 10 px, not a percentage.
    LogoView(shape = RoundedCornerShape(10f)) {

    }
}
