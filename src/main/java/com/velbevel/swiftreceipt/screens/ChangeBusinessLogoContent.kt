/*
 * Renders a logo settings panel with a title bar, a row of three shape swatches, and cards to
 * upload or delete the logo. The chosen shape is held in local state so the tapped swatch lights
 * up at once, and the same shape is passed to the caller through onShapeSelected. Closing,
 * uploading and deleting do no work here; each tap only forwards to the matching callback.
 */
package com.velbevel.swiftreceipt.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.ui.theme.white
import com.velbevel.swiftreceipt.model.LogoShape

/**
 * Bottom-sheet style panel for picking the logo shape and uploading or deleting the logo. The
 * close, upload and delete actions and the picked shape are handed to the caller.
 */
@Composable
fun ChangeBusinessLogoContent(
    currentShape: LogoShape,
    onClose: () -> Unit,
    uploadLogo: () -> Unit,
    deleteLogo: () -> Unit,
    onShapeSelected: (LogoShape) -> Unit,
) {
    // remember has no key, so currentShape is read only on first composition; if the caller later
    // passes a different shape, the highlight stays on the last tapped swatch until this
    // composable leaves composition.
    val selectedShape = remember { mutableStateOf(currentShape) }
    // Wrapping in the app theme makes the MaterialTheme.typography reads below resolve to its h5
    // and body1 styles.
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the title to the left edge and the close icon to the right,
            // whatever the title's width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Business Logo",
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.ExtraBold)
                )
                // The icon itself is the tap target, so the close area is only as large as the
                // drawable.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClose)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Logo shape:",
                    style = MaterialTheme.typography.body1.copy(color = Color.Black, fontWeight = FontWeight.Bold)
                )
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
                // clickable comes before size, so the tap area is exactly the 24dp swatch that the
                // border outlines.
                Box(modifier = Modifier
                    .clickable {
                        // Writing the state first triggers recomposition, so the border colours
                        // update even if the caller ignores the callback; tapping the already
                        // selected swatch still calls onShapeSelected again.
                        selectedShape.value = LogoShape.OVAL
                        onShapeSelected(LogoShape.OVAL)
                    }
                    .size(24.dp)
                    .border(
                        width = 1.dp,
                        color = if (selectedShape.value == LogoShape.OVAL) orange else grey1,
                        shape = CircleShape
                    )
                )

                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
                // This swatch follows the same set-then-notify order as the oval one, with only
                // the shape and its border differing.
                Box(modifier = Modifier
                    .clickable {
                        selectedShape.value = LogoShape.ROUNDED_RECT
                        onShapeSelected(LogoShape.ROUNDED_RECT)
                    }
                    .size(24.dp)
                    .border(
                        width = 1.dp,
                        color =
                        if (selectedShape.value == LogoShape.ROUNDED_RECT) orange else grey1,
                        shape = RoundedCornerShape(10f)
                    )
                )
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
                // Each swatch's border shape matches the LogoShape it selects, so the outline
                // previews how the logo will be cropped.
                Box(modifier = Modifier
                    .clickable {
                        selectedShape.value = LogoShape.RECTANGLE
                        onShapeSelected(LogoShape.RECTANGLE)
                    }
                    .size(24.dp)
                    .border(
                        width = 1.dp,
                        color =
                        if (selectedShape.value == LogoShape.RECTANGLE) orange else grey1,
                        shape = RectangleShape
                    )
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The cards start no upload or picker themselves; the caller decides what uploadLogo
            // does, and showRightArrow false hides the arrow shown on navigation rows.
            SingleLineCardComponent(
                title = "Upload new logo",
                subTitle = "Upload a new logo to your receipt",
                icon = R.drawable.ic_upload_logo,
                showRightArrow = false,
                onClick = { uploadLogo() }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Deletion is passed straight to the caller with no confirmation step at this level.
            SingleLineCardComponent(
                title = "Delete logo",
                subTitle = "Remove your logo completely from receipt",
                icon = R.drawable.ic_delete_logo,
                showRightArrow = false,
                onClick = { deleteLogo() }
            )

            // The trailing 40dp keeps the last card away from the bottom edge of the panel.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Preview
@Composable
fun ChangeBusinessLogoContentPreview() {
    // Arguments are positional: shape, then onClose, uploadLogo, deleteLogo and onShapeSelected as
    // no-ops, so taps in the preview do nothing beyond changing the highlighted swatch.
    ChangeBusinessLogoContent(LogoShape.ROUNDED_RECT, {}, {},  {}, {})
}
