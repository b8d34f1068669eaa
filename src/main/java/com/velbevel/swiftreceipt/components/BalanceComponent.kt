/*
 * Draws a wallet balance card in Compose. Two faint boxes sit behind a rounded orange card that
 * holds a cropped background image, a "Current Balance" label, the amount or a masked placeholder,
 * an eye icon and an underlined account-details link. The isDemo flag changes the whole card: it
 * selects the heights and balance font size, disables both click handlers, swaps the spacing
 * around the label and adds a column of add/send money previews. Whether the amount is shown lives
 * in local remembered state seeded from showBalance, and each tap on the eye icon flips that state
 * and then reports the new value to the caller.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.LightOrange
import com.velbevel.swiftreceipt.ui.theme.White

@Composable
fun BalanceComponent(
    modifier: Modifier = Modifier,
    isDemo: Boolean = false,
    balance: String,
    showBalance: Boolean = true,
    onToggleBalanceVisibility: (Boolean) -> Unit = {},
    onClickViewAccountDetails: () -> Unit = {}
) {
    // remember has no key, so showBalance is read only on first composition; after that, the eye
    // icon's click handler is the only thing that changes this value, even if the caller passes a
    // different showBalance.
    var isShowBalance by remember { mutableStateOf(showBalance) }

    // eyeOpenIcon (ic_hide_balance) is drawn while the amount is visible, and eyeCloseIcon
    // (ic_show_balance) while it is masked.
    val eyeOpenIcon =  R.drawable.ic_hide_balance
    val eyeCloseIcon = R.drawable.ic_show_balance

    // the demo card is not interactive
    val toggleModifier = if (!isDemo) Modifier.clickable {
        // The state is flipped before the callback, so the callback gets the new value: a visible
        // balance tapped once reports false.
        isShowBalance = !isShowBalance
        onToggleBalanceVisibility(isShowBalance)
    } else Modifier

    // In demo mode the link stays as plain underlined text with no click handler.
    val accountDetailsModifier = if (!isDemo) Modifier.clickable {
        onClickViewAccountDetails()
    } else Modifier

    // walletLayout supplies the three card heights and the balance font size, picked by isDemo.
    val walletLayout = WalletLayoutProps.getWalletType(isDemo)
    // Box draws its children in order, so both decoration boxes are painted under the main card
    // and show only where they reach below its bottom edge.
    Box(modifier = modifier) {

        // card decorations
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
                .padding(horizontal = 5.dp)
                .height(walletLayout.shorterCardHeight)
                .background(LightOrange.copy(alpha = 0.07f))
        )
        // Padding comes after clip, so the background is inset 10dp per side here and 5dp in the
        // box above, which makes this box the narrower of the two.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 25.dp, bottomEnd = 25.dp))
                .padding(horizontal = 10.dp)
                .height(walletLayout.longerCardHeight)
                .background(LightOrange.copy(alpha = 0.07f))
        )


        // main container
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(15.dp))
                .fillMaxWidth()
                .height(walletLayout.mainCardHeight)
                .background(LightOrange)
        ) {

            // The image is drawn first inside the card, so the text row paints on top of it; it is
            // fixed at 180dp high and cropped to fit.
            Image(
                painter = painterResource(id = R.drawable.ic_balance_bg),
                contentDescription = null,
                modifier = Modifier.height(180.dp),
                contentScale = ContentScale.Crop
            )

            Row(
                modifier = Modifier.align(Alignment.Center)
            ) {
                // weight(1f) gives the text column all width left over, which pushes the demo
                // action column to the end of the row.
                Column(
                    modifier = Modifier
                        .padding(start = 31.dp)
                        .weight(1f)
                ) {

                    // The demo card adds 30dp above the label and drops the 10dp gap below it; the
                    // live card does the reverse.
                    if (isDemo) {
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                    Text(
                        "Current Balance",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1.copy(color = White)
                    )
                    if (!isDemo) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The mask is a fixed string, so a hidden balance never reveals how many
                        // digits the real amount has.
                        Text(
                            text = if (isShowBalance) balance else "₦*******",
                            fontSize = walletLayout.balanceFontSize,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1.copy(color = White)
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                        // Only the icon carries the toggle click; tapping the amount text does
                        // nothing.
                        Image(
                            painter = painterResource(id = if (isShowBalance) eyeOpenIcon else eyeCloseIcon),
                            contentDescription = null,
                            modifier = toggleModifier
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        "View Account Details",
                        modifier = accountDetailsModifier,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.body1.copy(color = White)
                    )
                }

                // The action previews are images with no click handlers, shown only on the demo
                // card.
                if (isDemo) {
                    Column(
                        modifier = Modifier.padding(end = 17.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_add_money_preview),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            "Add Money",
                            fontSize = 10.sp,
                            style = MaterialTheme.typography.body1.copy(color = White)
                        )

                        Spacer(modifier = Modifier.height(15.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_send_money_preview),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            "Send Money",
                            fontSize = 10.sp,
                            style = MaterialTheme.typography.body1.copy(color = White)
                        )
                    }
                }
            }
        }
    }

}

/**
 * The preview renders three cases: a demo card, a live card with the amount visible, and a live
 * card that starts masked through showBalance = false.
 */
@Preview(showBackground = true)
@Composable
fun BalanceComponentPreview() {
    Column {
        BalanceComponent(
            Modifier.padding(horizontal = 50.dp),
            balance = "₦200,000.00",
            isDemo = true
        )
        Spacer(modifier = Modifier.height(20.dp))
        BalanceComponent(
            Modifier.padding(horizontal = 20.dp),
            balance = "₦200,000.00"
        )
        Spacer(modifier = Modifier.height(20.dp))
        BalanceComponent(
            Modifier.padding(horizontal = 20.dp),
            balance = "₦200,000.00",
            showBalance = false
        )
    }
}
