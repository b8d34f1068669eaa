/*
 * Shows the screen where the user picks a way to fund their wallet, then turns that choice into
 * navigation. FundWalletScreen holds the NavHostController and hands FundWalletContent a callback.
 * FundWalletContent draws the app bar and option cards, and only reports NavEventActions values
 * through that callback. Because the content layer never touches navigation, it can be previewed
 * with an empty handler. The route strings passed to navigate must match destinations in the nav
 * graph, or Navigation throws at call time.
 */
package com.velbevel.swiftreceipt.v2.addmoney

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.ui.theme.Grey1
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun FundWalletScreen(navController: NavHostController) {
    // The trailing lambda is the onNavEvent callback, so every click in the content layer ends up
    // in this when block.
    FundWalletContent {
        when (it) {
            // Popping the back stack returns the user to whichever destination opened this screen;
            // the Boolean result is ignored.
            NavEventActions.GoBack -> navController.popBackStack()
            NavEventActions.NavToAddViaBankTransfer -> navController.navigate("add_money_via_transfer")
            NavEventActions.NavToAddViaCard -> {
                navController.navigate("add_money_via_card")
            }
            NavEventActions.NavToAddViaUSSD ->{
                TODO()
            }
        }
    }
}

@Composable
fun FundWalletContent(onNavEvent: (NavEventActions) -> Unit) {
    QuickReceiptTheme() {
        // The Box fills the whole screen so the Scaffold inside it gets the full height and width.
        Box(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
            Scaffold(
                topBar = {
                    Column(Modifier.fillMaxWidth()) {
                        SabiAppBar(
                            title = "Fund wallet",
                            onIconClicked = { onNavEvent(NavEventActions.GoBack) }
                        )
                        // The divider sits in the same Column as the app bar, so it draws under
                        // the bar on every screen size.
                        Divider(color = Grey1)
                    }
                },
            ) {
                Column(modifier = Modifier.padding(horizontal = 23.dp)) {
                    Spacer(modifier = Modifier.height(25.dp))
                    Text(
                        text = "How would you like to fund your wallet?",
                        style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold))
                    Spacer(modifier = Modifier.height(32.dp))
                    // The text style and modifier are built once and shared by all three cards so
                    // their titles and rounded corners match.
                    val textStyle = MaterialTheme.typography.body1.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    // Clipping to a 6 dp rounded shape trims the card's drawing to those corners.
                    val modifier = Modifier.clip(RoundedCornerShape(6.dp))
                    SingleLineCardComponent(
                        modifier = modifier,
                        icon = R.drawable.ic_add_transfer,
                        titleTextStyle = textStyle,
                        title = "Add Via Bank Transfer",
                        verticalPadding = 14.dp,
                        onClick = {
                            onNavEvent(NavEventActions.NavToAddViaBankTransfer)
                        }
                    )
                    Spacer(modifier = Modifier.height(17.dp))
                    SingleLineCardComponent(
                        modifier = modifier,
                        icon = R.drawable.ic_add_card,
                        titleTextStyle = textStyle,
                        title = "Add Via Card",
                        verticalPadding = 14.dp,
                        onClick = {
                            onNavEvent(NavEventActions.NavToAddViaCard)
                        }
                    )
                    Spacer(modifier = Modifier.height(17.dp))
                    SingleLineCardComponent(
                        modifier = modifier,
                        icon = R.drawable.ic_add_ussdt,
                        titleTextStyle = textStyle,
                        title = "Add Via USSD",
                        verticalPadding = 14.dp,
                        onClick = {
                            // TODO
                        }
                    )
                }
            }
        }
    }
}

@Composable
@Preview()
fun PreviewFundWalletContent() {
    // An empty handler lets the preview render without a NavHostController; clicks in the preview
    // do nothing.
    FundWalletContent {}
}
