/*
 * Shows a full-screen notice that the app has been updated, with a header on an orange background
 * and a rounded card listing new features. UpSellScreen connects the layout to UpSellViewModel:
 * the close icon, the Continue button and the system back gesture all call onContinueClicked. The
 * screen only leaves when the view model's actionState emits NavToNewVersion. UpSellContent holds
 * only layout and a callback, so previews can draw it without a view model, and WhatsNewItem
 * renders each feature row.
 */
package com.velbevel.swiftreceipt.v2.upsell

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange

@Composable
fun UpSellScreen(
    viewModel: UpSellViewModel,
    onProceed: () -> Unit
) {
    // The Unit key starts the collector once, when the screen enters composition, and Compose
    // cancels it when the screen leaves. The onProceed lambda captured at that moment is the one
    // that gets invoked.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            when (it) {
                // Navigation happens only here, in response to the emitted state, and not directly
                // from a click. This keeps the decision to move on inside the view model.
                UpSellViewModel.ActionState.NavToNewVersion -> onProceed()
            }
        }
    }

    // Because the handler is always enabled, back never pops this screen directly. It goes through
    // the same view model call as the Continue button.
    BackHandler(true) {
        viewModel.onContinueClicked()
    }

    // The method reference is passed down, so the close icon and the Continue button share one
    // handler with the back gesture.
    UpSellContent(
        onProceed = viewModel::onContinueClicked
    )
}

@Composable
fun UpSellContent(
    onProceed: () -> Unit
) {
    // This outer column paints the orange backdrop over the whole screen. Its two children stack
    // from the top: the header first, then the card.
    Column(
        modifier = Modifier
            .background(orange)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The clickable modifier comes before the padding, so the tappable area includes the
            // 20dp padding on every side of the icon, not just the glyph.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_icon),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        onClick = onProceed
                    )
                    .padding(20.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.height(5.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // TextStyle.copy takes color as its first positional parameter, so this keeps
                // body1's other settings and only makes the text white. The explicit fontSize
                // still overrides the style's size.
                Text(
                    text = "We have updated your app!",
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.body1.copy(
                        Color.White
                    ),
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "You have the new Swift Receipt",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1.copy(
                        Color.White
                    ),
                )
                Spacer(modifier = Modifier.height(30.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_quick_receipt_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
        // In a Column, children without weight are measured against the height that remains.
        // fillMaxHeight therefore stretches the card from below the header to the bottom of the
        // screen. Only the top corners are rounded, so the card reads as a sheet over the orange.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                // The align modifier centres this heading even though the surrounding column
                // aligns its children to the start.
                Text(
                    text = "What's new?",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Each caption contains a literal newline, which forces the line break where it
                // appears rather than where wrapping would fall.
                WhatsNewItem(
                    title = "New receipt look and feel",
                    caption = "A better way to send receipts to your \ncustomers."
                )
                WhatsNewItem(
                    title = "Detailed invoicing",
                    caption = "You can now send invoices to your \ncustomers."
                )
                WhatsNewItem(
                    title = "Bank account details",
                    caption = "Send your bank account details to your \ncustomers together with your invoice."
                )
                Spacer(modifier = Modifier.height(30.dp))
                // This button, the close icon and back all lead to onProceed, so there is no
                // separate path that dismisses the screen without the view model.
                SabiButton(
                    text = "Continue",
                    onClick = onProceed
                )
                Spacer(modifier = Modifier.height(23.dp))
                Text(
                    text = "Not interested in the new version?",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.body1.copy(orange)
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "update later from the settings page.",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.body2.copy(grey5)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewUpSell() {
    // The empty trailing lambda lets the preview render the layout with a Continue action that
    // does nothing.
    UpSellContent {}
}

@Preview
@Composable
fun PreviewWhatsNewItem() {
    WhatsNewItem(
        title = "New receipt look and feel",
        caption = "A better way to send receipts to your \ncustomers."
    )
}

@Composable
fun WhatsNewItem(
    title: String,
    caption: String
) {
    // The 15dp vertical padding on each row puts 30dp between stacked items, in addition to the
    // spacers around the list.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 45dp check image sits top-aligned, and the 14dp spacer separates it from the
        // text column. Longer captions therefore grow downward without shifting the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_check_orange_filled),
            contentDescription = null,
            modifier = Modifier
                .width(45.dp)
                .height(45.dp)
        )
        Spacer(modifier = Modifier.width(14.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The explicit 21sp line height spaces the wrapped and newline-split caption lines
            // evenly, while the style supplies body2 in grey.
            Text(
                text = caption,
                lineHeight = 21.sp,
                style = MaterialTheme.typography.body2.copy(grey5)
            )
        }
    }
}
