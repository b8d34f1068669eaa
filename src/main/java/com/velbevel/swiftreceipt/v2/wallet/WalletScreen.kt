/*
 * Renders the wallet tab and connects it to its view model. WalletScreen gets a
 * WalletScreenViewModel from Hilt, collects its loading state and account details state, and
 * passes both down to the stateless WalletTabContent. User actions travel back up as EventActions
 * values through onEvent, which WalletScreen sends to a WalletEventHandler. WalletScreen runs two
 * independent effects: one refetches account details on each resume, and the other starts
 * collectActionStates once. The preview renders WalletTabContent with default states and
 * PreviewEventHandler, so it needs no view model.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.BalanceComponent
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.dividerGrey
import com.velbevel.swiftreceipt.ui.theme.green7
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.hintText
import com.velbevel.swiftreceipt.ui.theme.lightOrange
import com.velbevel.swiftreceipt.v2.common.observeAsState

@Composable
fun WalletScreen(
    navController: NavHostController,
    model: WalletScreenViewModel = hiltViewModel()
) {
    // Read during composition because CompositionLocal values can only be read there, not inside
    // the effect's coroutine; the value is captured here for collectActionStates below.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The value of this state keys the effect below, so every change of lifecycle event cancels
    // and restarts that effect.
    val event = lifecycleOwner.lifecycle.observeAsState()
    // Refresh account details whenever the screen is resumed
    LaunchedEffect(event.value) {
        // Every other event also restarts the effect, but it does nothing for them, so only a
        // resume triggers a fetch.
        if (event.value == Lifecycle.Event.ON_RESUME) {
            // This call sits in an effect keyed on the latest event. It runs once each time that
            // event becomes ON_RESUME, not on every recomposition of WalletScreen.
            model.fetchAccountDetails(false)
        }
    }

    // The theme wraps both the action collector and the content, so everything drawn below picks
    // up QuickReceiptTheme's typography.
    QuickReceiptTheme {
        // Keyed on Unit, so collectActionStates starts once when WalletScreen enters composition
        // and is cancelled only when it leaves; recompositions and resumes do not restart it.
        LaunchedEffect(Unit) {
            collectActionStates(model, navController, context)
        }

        // collectAsState subscribes during composition, so each new emission from either flow
        // recomposes WalletTabContent with the latest value. A new WalletEventHandler is built for
        // every event and then invoked with that event.
        WalletTabContent(
            loadingState = model.loadingState.collectAsState().value,
            uiState = model.accountDetailsUiState.collectAsState().value,
            onEvent = { event: EventActions ->
                WalletEventHandler(navController, model)(event)
            }
        )
    }
}

/**
 * Holds no state of its own except scroll position, so it can be driven by the preview or any
 * caller that supplies the two state objects and an event sink.
 */
@Composable
fun WalletTabContent(
    loadingState: WalletScreenViewModel.LoadingState,
    uiState: WalletScreenViewModel.AccountDetailsUiState,
    onEvent: (EventActions) -> Unit
) {

    // The scroll position is remembered at this level, outside SwipeRefresh, so it survives
    // recompositions caused by new loading or account state.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar appears only while isLoading is true, and it pushes the whole layout down by its
        // own height. isRefreshing is tracked separately for the pull indicator.
        if (loadingState.isLoading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
        Row(
            modifier = Modifier.padding(horizontal = 21.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the greeting all the width the bell does not use, which pins the
            // bell to the right edge.
            Text(
                text = "Good Morning, Corner Mart ☀️",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The Box stacks its children at TopStart, so the bell image and the dot row overlap
            // in the same spot, and the whole stack is clickable.
            Box(
                modifier = Modifier.clickable {
                    onEvent(EventActions.NavToNotifications)
                },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_bell_notifications),
                    contentDescription = null
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 12dp spacer shifts the 9dp dot right, so it sits over the bell's upper
                    // part instead of its left edge.
                    Spacer(modifier = Modifier.width(12.dp))
                    Canvas(modifier = Modifier.size(9.dp, 9.dp), onDraw = {
                        RedCircleDrawScope(this)
                    })
                }
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        // Only isRefreshing drives the pull indicator; pulling sends SwipeToRefresh, and the
        // indicator stays visible until the view model reports isRefreshing false.
        SwipeRefresh(
            state = rememberSwipeRefreshState(
                isRefreshing = loadingState.isRefreshing,
            ),
            onRefresh = {
                onEvent(EventActions.SwipeToRefresh)
            }
        ) {
            // verticalScroll comes before padding, so the 21dp side padding sits inside the
            // scrolling area and scrolls with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(horizontal = 21.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // AccountDetailsClick(onEvent) builds a handler around onEvent, and the trailing
                // () invokes it immediately. The Fund Wallet, Transfer Money, Set Pin and All
                // Transactions clicks below follow the same pattern.
                BalanceComponent(
                    balance = uiState.currentBalance,
                    onClickViewAccountDetails = {
                        AccountDetailsClick(onEvent)()
                    }
                )
                Spacer(modifier = Modifier.height(22.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both cards use weight(1f), so they split the row evenly after the 10dp
                    // spacer. For example, a 360dp wide screen minus 42dp of padding leaves 318dp,
                    // minus 10dp gives 308dp, so each card is 154dp.
                    SingleLineCardComponent(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .weight(1f)
                            .fillMaxWidth(),
                        icon = R.drawable.ic_add_fund,
                        title = "Fund Wallet",
                        titleTextStyle = MaterialTheme.typography.caption.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.1.sp
                        ),
                        horizontalPadding = 13.dp,
                        onClick = {
                            FundWalletClick(onEvent)()
                        }
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    SingleLineCardComponent(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .weight(1f)
                            .fillMaxWidth(),
                        icon = R.drawable.ic_send_fund,
                        title = "Transfer Money",
                        titleTextStyle = MaterialTheme.typography.caption.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.1.sp
                        ),
                        horizontalPadding = 13.dp,
                        onClick = {
                            TransferMoneyClick(onEvent)()
                        }
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "Let's start here",
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(modifier = Modifier.height(18.dp))
                Divider(
                    modifier = Modifier.height(0.5.dp),
                    color = Color.LightGray
                )
                Spacer(modifier = Modifier.height(18.dp))

                // This card calls NoOpActionOne instead of onEvent, so its click never reaches the
                // view model or the event handler.
                SingleLineCardComponent(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp)),
                    icon = R.drawable.ic_verify_id,
                    title = "Verify your ID",
                    titleTextStyle = MaterialTheme.typography.body2.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.Medium
                    ),
                    subtitleTextStyle = MaterialTheme.typography.caption.copy(color = hintText),
                    subTitle = "We would like to know who you are",
                    backgroundColor = lightOrange.copy(alpha = 0.03f),
                    horizontalPadding = 15.dp,
                    onClick = {
                        NoOpActionOne()
                    }
                )

                Spacer(modifier = Modifier.height(10.dp))
                // Once the pin is set, this card disappears, but the 10dp spacer above it stays,
                // followed directly by the 40dp spacer.
                if (!uiState.isTransactionPinSet) {
                    SingleLineCardComponent(
                        iconVerticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp)),
                        icon = R.drawable.ic_set_pin,
                        title = "Set transaction pin",
                        titleTextStyle = MaterialTheme.typography.body2.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Medium
                        ),
                        subtitleTextStyle = MaterialTheme.typography.caption.copy(
                            color = hintText,
                            lineHeight = 17.sp
                        ),
                        subTitle = "Create a 4-digit pin that you will use to verify your wallet transactions",
                        backgroundColor = lightOrange.copy(alpha = 0.03f),
                        horizontalPadding = 15.dp,
                        onClick = {
                            SetTransactionPinClick(onEvent)()
                        }
                    )
                }
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = "Recent Transactions",
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .background(Color.White)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The range 0..4 is inclusive, so this draws five rows with identical fixed
                    // content; none of it comes from uiState.
                    for (i in 0..4) {
                        // These rows call NoOpActionTwo on click, so tapping a transaction sends
                        // no event through onEvent.
                        SingleLineCardComponent(
                            icon = R.drawable.ic_settlement_txn,
                            title = "Jordan settled an invoice",
                            titleTextStyle = MaterialTheme.typography.body2.copy(
                                color = Color.Black, fontWeight = FontWeight.Bold
                            ),
                            subTitle = "18 Sept 2019",
                            subtitleTextStyle = MaterialTheme.typography.caption.copy(
                                color = grey5,
                                fontWeight = FontWeight.SemiBold
                            ),
                            leadingText = "+N1440.00",
                            showRightArrow = false,
                            leadingTextStyle = MaterialTheme.typography.caption.copy(
                                color = green7,
                                fontWeight = FontWeight.SemiBold
                            ),
                            horizontalPadding = 15.dp,
                            onClick = {
                                NoOpActionTwo()
                            }
                        )
                        // Skipping the divider after the last row (i == 4) puts dividers only
                        // between rows, giving four dividers for five rows.
                        if (i < 4) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                color = dividerGrey,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // clip comes before background and clickable so both the orange fill and the
                    // ripple keep the rounded corners. padding comes after clickable, so the 13dp
                    // around the icon and label is still part of the touch target. align centers
                    // this button inside the enclosing Column.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .background(lightOrange)
                            .clickable {
                                AllTransactionsClick(onEvent)()
                            }
                            .padding(13.dp)
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The tint turns the search icon white whatever colour its drawable uses,
                        // so it matches the label on the orange background.
                        Image(
                            painter = painterResource(id = R.drawable.ic_search_icon),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "View All Transactions",
                            style = MaterialTheme.typography.overline.copy(
                                color = Color.White,
                                letterSpacing = 0.1.sp
                            )

                        )
                    }
                    Spacer(modifier = Modifier.height(22.dp))
                }
                Spacer(modifier = Modifier.height(40.dp))

            }
        }
    }
}

/**
 * Lets the layout be previewed without Hilt or navigation, because WalletTabContent takes only
 * plain state objects and a callback.
 */
@Preview
@Composable
fun PreviewWalletTabContent() {
    // The balance string is passed as AccountDetailsUiState's first positional argument, and every
    // other field keeps its default. Whether the Set transaction pin card shows therefore depends
    // on isTransactionPinSet's default, and the progress bar and refresh indicator depend on
    // LoadingState's defaults.
    WalletTabContent(
        WalletScreenViewModel.LoadingState(),
        WalletScreenViewModel.AccountDetailsUiState(
            "₦200,000.00"
        ),
        onEvent = {
            PreviewEventHandler(it)
        }
    )
}
