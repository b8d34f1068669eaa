/*
 * Lays out a transfer confirmation screen from fixed values: a top bar, an orange amount card, a
 * tinted block of recipient details, and two buttons at the bottom. TransactionSummaryContent
 * holds the whole layout and reads no state or parameters, so every label and figure shown is
 * written into the code. The preview function renders that same content for the design view.
 */
package com.velbevel.swiftreceipt.v2.transummary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiOutlineButton
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.lightOrange

@Composable
fun TransactionSummaryScreen() {
}

@Composable
fun TransactionSummaryContent() {
    QuickReceiptTheme {
        Box(modifier = Modifier.fillMaxHeight(1f).fillMaxWidth()) {
            // The topBar column stacks the divider directly under the app bar, so the line spans
            // the full width beneath the title.
            Scaffold(
                topBar = {
                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                        SabiAppBar(title = "Transfer Money", onIconClicked = { })
                        Divider(color = grey1)
                    }
                },
                content = {
                    Column(modifier = Modifier.padding(horizontal = 22.dp, vertical = 0.dp), verticalArrangement
                            = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Spacer(modifier = Modifier.height(30.dp))
                        // Modifier order matters here: clip comes first, so both the orange
                        // background and the child image are cut to the 6dp rounded corners, and
                        // height(100.dp) sets the card's size.
                        Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).fillMaxWidth().background(lightOrange)
                                .height(100.dp), contentAlignment = Alignment.TopStart) {
                            // height(180.dp) respects incoming constraints, so inside the 100dp
                            // card it is held to 100dp; Crop then fills that box and trims the
                            // excess image.
                            Image(painter = painterResource(id = R.drawable.ic_balance_bg), contentDescription = null,
                                    modifier = Modifier.height(180.dp), contentScale = ContentScale.Crop)
                            // Declared after the image, so the Box draws this text block on top of
                            // it; align Center places the block in the middle of the card.
                            Column(modifier = Modifier.align(alignment = Alignment.Center), verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start) {
                                Spacer(modifier = Modifier.height(10.dp))
                                // The column is only as wide as its widest child, so this label is
                                // centered against whichever of the two texts is wider.
                                Text(text = "AMOUNT TO SEND", modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                                        style = MaterialTheme.typography.overline.copy(color = Color.White))
                                Text(text = "₦15,200.00", style = MaterialTheme.typography.h5.copy(color = Color.White, fontSize
                                        = 30.sp))
                            }
                        }
                        Spacer(modifier = Modifier.height(33.dp))
                        Text(text = "RECEIVING AMOUNT", style = MaterialTheme.typography.caption.copy(fontWeight
                                = FontWeight.Bold))
                        Spacer(modifier = Modifier.height(7.dp))
                        // Order is clip, then background, then padding: the tint at 7% alpha
                        // (0.07f) is clipped to 10dp corners and also covers the 20dp of vertical
                        // padding.
                        Column(modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(lightOrange.copy(alpha =
                                0.07f)).padding(horizontal = 0.dp, vertical = 20.dp), verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start) {
                            SimpleKeyValueComponent(title = "Account Name:", value = "Jane Doe",
                                    isValueTextBold = true,
                                    backgroundColor = Color.Transparent, valueTextColor = Color.Black)
                            SimpleKeyValueComponent(title = "Beneficiary Bank:", value = "Jane Doe",
                                    isValueTextBold = true,
                                    backgroundColor = Color.Transparent, valueTextColor = Color.Black)
                            SimpleKeyValueComponent(title = "Account Number:", value = "Jane Doe",
                                    isValueTextBold = true,
                                    backgroundColor = Color.Transparent, valueTextColor = Color.Black)
                        }
                        // In this ColumnScope, weight 1f with fill takes up whatever height the
                        // other children leave, pushing both buttons toward the bottom; it is the
                        // only weighted child, so it gets all of that space.
                        Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
                        SabiButton(text = "Make Transfer")
                        Spacer(modifier = Modifier.height(10.dp))
                        SabiOutlineButton(text = "Cancel Transfer")
                        // Leaves 28dp between the cancel button and the bottom edge.
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
            )
        }
    }
}

/**
 * Renders the content in the IDE design preview; TransactionSummaryContent takes no arguments, so
 * none are passed.
 */
@Preview
@Composable
fun PreviewTransactionSummaryContent() {
    TransactionSummaryContent()
}
