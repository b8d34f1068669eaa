/*
 * Builds a full-screen, static introduction to QR Wallets: a close icon, a heading and subtitle, a
 * balance card showing a fixed amount, and a grey panel listing three new features above a
 * Continue button. The screen keeps no state of its own. Each way out (the system back press, the
 * close icon and the Continue button) calls the single onProceed callback, so the caller alone
 * decides where navigation goes next.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.BalanceComponent
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.ui.theme.greyX
import com.velbevel.swiftreceipt.v2.upsell.WhatsNewItem

/**
 * Renders the intro. onProceed must handle leaving the screen, because back navigation is
 * intercepted here and nothing else dismisses it.
 */
@Composable
fun WalletOnboardingScreen(
    onProceed: () -> Unit,
) {
    // Always enabled, so the system back press never pops the screen by default. It routes to
    // onProceed instead, the same as closing or continuing.
    BackHandler(enabled = true) {
        onProceed()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        rememberScrollState()

        Spacer(modifier = Modifier.height(35.dp))

        // The close icon is tinted black so it stays visible on the white background whatever
        // colours the drawable itself uses.
        Image(painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 25.dp)
                .clickable {
                    onProceed()
                },
            colorFilter = ColorFilter.tint(Color.Black),
        )

        // The children below centre themselves with align(CenterHorizontally) against this
        // Column's scope. This Column also hosts the weighted Card that takes up the leftover
        // height.
        Column(
            modifier = Modifier
        ) {

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                "Introducing QR Wallets",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h1.copy(
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.1.sp,
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The embedded newline fixes where the subtitle wraps, and TextAlign.Center centres
            // both resulting lines within the text block.
            Text(
                "Get safety on your money while \nyou use QR Wallet",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h1.copy(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp,
                )
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Shows a hard-coded balance string, while the positional true flag is passed through
            // unchanged.
            BalanceComponent(
                Modifier
                    .padding(horizontal = 50.dp)
                    .align(Alignment.CenterHorizontally),
                true,
                balance = "₦200,000.00",
            )
            Spacer(Modifier.height(40.dp))
            // Only the top corners are rounded. The bottom corners stay square because the card
            // runs down to the bottom edge of the screen.
            val shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            // weight(1f) gives the Card all the height left after the fixed spacers, texts and
            // balance above it. The grey panel therefore stretches to the bottom of the screen
            // rather than wrapping its content.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                shape = shape
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(greyX)
                        .padding(horizontal = 22.dp)
                ) {
                    Spacer(modifier = Modifier.height(30.dp))

                    // Three fixed feature entries, each a title with a caption split onto two
                    // lines by an embedded newline. They appear on screen in the order written
                    // here.
                    WhatsNewItem(
                        title = "New receipt look and feel",
                        caption = "A better way to send receipts to your \ncustomers."
                    )
                    WhatsNewItem(
                        title = "Detailed invoicing",
                        caption = "You can now send invoices to your \ncustomers."
                    )
                    WhatsNewItem(
                        title = "Add your bank account details",
                        caption = "Send your bank account details to your \ncustomers together with your invoice."
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // Continue takes the same exit as the close icon and the back press.
                    SabiButton(text = "Continue") {
                        onProceed()
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }

            }
        }
    }
}

@Preview
@Composable
fun PreviewWallerOnboardingScreen() {
    // The trailing lambda fills onProceed with a no-op, so taps and back presses in the preview do
    // nothing.
    WalletOnboardingScreen {}
}
