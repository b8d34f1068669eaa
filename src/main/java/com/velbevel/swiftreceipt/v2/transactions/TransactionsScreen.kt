/*
 * Builds the "All Transactions" screen in Jetpack Compose and routes its single navigation event.
 * TransactionsScreen adapts a NavHostController to the stateless TransactionsContent by turning
 * EventActions into navigation calls, and the preview reuses the same content with a no-op
 * handler. TransactionsContent stacks a top bar, a cash-flow total, two equal-width money cards, a
 * header with a month chip, a search box and a fixed list of five transaction rows. The only state
 * it holds is the search text, and user intents leave it only through the onAction callback.
 */
package com.velbevel.swiftreceipt.v2.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.dividerGrey
import com.velbevel.swiftreceipt.ui.theme.green7
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.greyX
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.ui.theme.hintText
import com.velbevel.swiftreceipt.ui.theme.lightOrange
import com.velbevel.swiftreceipt.ui.theme.searchBarShape

/**
 * Only EventActions.GoBack has an effect here: it pops the back stack, and every other action is
 * ignored, so a new action does nothing until a branch is added to this when.
 */
@Composable
fun TransactionsScreen(navController: NavHostController) = TransactionsContent(
    onAction = {
        when (it) {
            // popBackStack returns a Boolean, which is dropped because onAction returns Unit; the
            // else branch uses a labeled return to leave the lambda without doing anything.
            EventActions.GoBack -> navController.popBackStack()
            else -> return@TransactionsContent
        }
    }
)

/**
 * A no-op handler lets the preview render the layout without a NavHostController, so the back icon
 * does nothing in the preview.
 */
@Preview
@Composable
fun PreviewTransactionContent() {
    TransactionsContent(onAction = {})
}

/**
 * Renders the whole screen from the onAction callback alone, so the caller decides what each
 * EventActions value does.
 */
@Composable
fun TransactionsContent(onAction: (EventActions) -> Unit) {
    // remember keeps the typed query across recompositions and starts it empty, but plain remember
    // does not keep it across configuration changes.
    val searchText = remember {
        mutableStateOf("")
    }
    // Everything sits inside the theme so that MaterialTheme.typography below resolves to the
    // app's type scale.
    QuickReceiptTheme {
        Box(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            // The top bar column places the app bar above a thin grey divider.
            Scaffold(topBar = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Tapping the bar's icon sends GoBack through onAction, which
                    // TransactionsScreen turns into popBackStack.
                    SabiAppBar(
                        title = "All Transactions",
                        onIconClicked = { onAction.invoke(EventActions.GoBack) },
                    )
                    Divider(
                        color = grey1
                    )
                }
            }) {
                // This column pads 22dp on both sides, so every section below lines up to the same
                // inset.
                Column(
                    modifier = Modifier.padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(31.dp))
                    Text(
                        text = "Wallet Cash Flow",
                        style = MaterialTheme.typography.body2.copy(
                            color = grey5,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Spacer(Modifier.height(5.dp))
                    // The total is a fixed string and is not computed from the cards or rows
                    // below.
                    Text(
                        text = "N2,265.80",
                        style = MaterialTheme.typography.h5.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                    Spacer(Modifier.height(20.dp))
                    // Each card has weight(1f), so the two cards split the width left after the
                    // 15dp spacer equally; for a 300dp row each card gets (300 - 15) / 2 =
                    // 142.5dp.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The card is clipped and bordered with the same 15dp rounded shape, so
                        // the border follows the clipped corners, and a transparent background
                        // lets the page colour show through.
                        SingleLineCardComponent(
                            modifier = Modifier.clip(RoundedCornerShape(15.dp))
                                .border(1.dp, greyX, RoundedCornerShape(15.dp))
                                .weight(1f),
                            icon = R.drawable.ic_money_in,
                            backgroundColor = Color.Transparent,
                            titleTextStyle = MaterialTheme.typography.caption.copy(
                                color = hintText
                            ),
                            subtitleTextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
                            title = "Money In",
                            subTitle = "N5,300",
                            showRightArrow = false,
                            horizontalPadding = 10.dp,
                            verticalPadding = 13.dp
                        ) { }
                        Spacer(Modifier.width(15.dp))
                        // This card mirrors the Money In card except for its icon and title, and
                        // its amount string is the same.
                        SingleLineCardComponent(
                            modifier = Modifier.clip(RoundedCornerShape(15.dp))
                                .border(1.dp, greyX, RoundedCornerShape(15.dp))
                                .weight(1f),
                            icon = R.drawable.ic_money_out,
                            backgroundColor = Color.Transparent,
                            titleTextStyle = MaterialTheme.typography.caption.copy(
                                color = hintText
                            ),
                            subtitleTextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
                            title = "Money Out",
                            subTitle = "N5,300",
                            showRightArrow = false,
                            horizontalPadding = 10.dp,
                            verticalPadding = 13.dp
                        ) { }
                    }
                    Spacer(Modifier.height(40.dp))

                    // The title takes weight(1f), which pushes the month chip to the row's right
                    // end.
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Your Transactions",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.body1.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        // Modifier order matters here: clip comes before background so the grey
                        // fill gets rounded corners, and padding comes after background so the
                        // space inside the chip is also grey.
                        Row(
                            modifier = Modifier.clip(RoundedCornerShape(8.dp))
                                .background(greyer)
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 5.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Month",
                                style = MaterialTheme.typography.body2
                            )
                            Spacer(Modifier.width(8.dp))
                            // A null content description means accessibility services skip the
                            // drop-down arrow image.
                            Image(painterResource(R.drawable.ic_drop_down), null)
                        }
                    }

                    Spacer(Modifier.height(24.dp))

                    // The box is controlled: it shows searchText.value, and onValueChange writes
                    // the new text back, which triggers a recomposition with the updated value;
                    // without the write-back, typed characters would not appear.
                    SabiSearchBox(
                        Modifier.border(1.dp, lightOrange, searchBarShape.medium),
                        searchText.value,
                        "Search Transactions",
                        Color.White,
                        onValueChange = {
                            searchText.value = it
                        }
                    )
                    Spacer(Modifier.height(15.dp))

                    // weight(1f) makes this list fill whatever height the column has left after
                    // the sections above it and the 28dp spacer below; clip comes before
                    // background so the white fill has rounded corners.
                    Column(
                        modifier = Modifier.clip(RoundedCornerShape(7.dp))
                            .background(Color.White)
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(12.dp))
                        // 0..4 is an inclusive range, so the loop draws five identical rows.
                        for (n in 0..4) {
                            SingleLineCardComponent(
                                icon = R.drawable.ic_settlement_txn,
                                titleTextStyle = MaterialTheme.typography.body2.copy(
                                    color = Color.Black,
                                    fontWeight = FontWeight.Bold
                                ),
                                leadingTextStyle = MaterialTheme.typography.caption.copy(
                                    color = green7,
                                    fontWeight = FontWeight.SemiBold
                                ),
                                subtitleTextStyle = MaterialTheme.typography.caption.copy(
                                    color = grey5,
                                    fontWeight = FontWeight.SemiBold
                                ),
                                leadingText = "+N1440.00",
                                title = "Jordan settled an invoice",
                                subTitle = "18 Sept 2019",
                                showRightArrow = false,
                                verticalPadding = 15.dp
                            ) { }
                            // No divider after the last entry
                            if (n < 4) {
                                // The n < 4 check gives four dividers for five rows, one between
                                // each pair, and the 20dp horizontal padding insets each divider
                                // from the list edges.
                                Divider(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(horizontal = 20.dp),
                                    color = dividerGrey,
                                    thickness = 1.dp
                                )
                            }
                        }
                    }
                    // This spacer is the last item in the padded column and keeps a 28dp gap below
                    // the list card.
                    Spacer(Modifier.height(28.dp))
                }
            }
        }
    }
}
