/*
 * Shows wallet pay-in account details as a Compose screen backed by a Hilt view model.
 * PayInAccountDetailsScreen collects the view model's view state and its one-shot actions, then
 * passes the state and an event callback to the stateless PayInAccountDetailsContent. User taps
 * become EventsAction values. Copy and share events go back to the view model, and close goes
 * straight to navigation. The view model answers through actionState, which the screen turns into
 * a toast, a clipboard write or a call to shareDetails. Two previews render the content in a
 * success state and a loading state.
 */
package com.velbevel.swiftreceipt.v2.accountdetails

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.AccountDetailsCard
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.white
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel.PayInDetailsViewState

/**
 * Sharing is left to the caller through shareDetails, so this composable only forwards the text it
 * is given. model defaults to hiltViewModel(), so a caller can pass its own instance instead.
 */
@Composable
fun PayInAccountDetailsScreen(
    navController: NavHostController,
    model: PayInAccountDetailsViewModel = hiltViewModel(),
    shareDetails: (details: String) -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val state = model.viewState.collectAsState()
    // Keying on Unit starts the collector once, when the screen enters composition, and cancels it
    // when the screen leaves. Recomposition does not restart it, so actions are handled only while
    // this screen is composed.
    LaunchedEffect(Unit) {
        model.actionState.collect { action ->
            when (action) {
                is PayInAccountDetailsViewModel.ActionState.ShowMessage -> {
                    Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
                }
                is PayInAccountDetailsViewModel.ActionState.Copy -> {
                    // Only action.value reaches the clipboard. The key from the copy event goes to
                    // the view model and is not written here.
                    clipboardManager.setText(AnnotatedString(action.value))
                }
                is PayInAccountDetailsViewModel.ActionState.ShareDetails -> {
                    shareDetails(action.value)
                }
            }
        }
    }
    // Reading state.value inside composition makes the screen recompose with each new view state
    // emitted by the view model.
    PayInAccountDetailsContent(state.value) { event ->
        when(event) {
            is EventsAction.CopyDetails -> model.onCopyClicked(event.key, event.value)
            is EventsAction.ShareDetails -> model.onShareDetailsClicked(event.value)
            // Closing pops the back stack directly, without calling the view model.
            EventsAction.OnClose -> navController.popBackStack()
        }
    }
}

/**
 * Draws only from viewState and reports every user input through onEvent, so previews can drive it
 * with fixed states and no view model.
 */
@Composable
fun PayInAccountDetailsContent(
    viewState: PayInAccountDetailsViewModel.PayInDetailsViewState,
    onEvent: (EventsAction) -> Unit,
) {
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .background(white)
                .padding(24.dp),
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Wallet Account details",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h1.copy(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.1.sp
                    )
                )
                // This close icon is the only control on the screen that emits OnClose.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable { onEvent(EventsAction.OnClose) },
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            when (viewState) {
                is PayInDetailsViewState.Loading -> {
                    Box(
                        modifier = Modifier
                            .height(400.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 400dp box is drawn for every Loading state. When isLoading is false,
                        // the space stays reserved but blank.
                        if (viewState.isLoading) {
                            CircularProgressIndicator()
                        }
                    }
                }
                is PayInDetailsViewState.Success -> {
                    val details = viewState.details
                    // Each row's copy passes that row's own title and value, so the view model can
                    // tell which field was copied.
                    AccountDetailsCard(
                        bankName = details.bankName,
                        accountNumber = details.accountNumber,
                        accountName = details.accountName,
                        ref = details.ref,
                        onItemCopied = { title, value -> onEvent(EventsAction.CopyDetails(title, value)) })
                    Spacer(modifier = Modifier.height(15.dp))
                    Row {
                        // Both buttons send details.toString(), so the copied or shared text is
                        // exactly what PayInAccountDetails produces from toString. Copy uses the
                        // fixed key "Account details" in place of a row title.
                        SabiButton(
                            modifier = Modifier.weight(1f),
                            text = "Copy Details",
                            image = R.drawable.ic_btn_copy,
                            onClick = {
                                onEvent(
                                    EventsAction.CopyDetails(
                                        "Account details",
                                        details.toString()
                                    )
                                )
                            },
                        )
                        // Both buttons have weight 1f, so they split the row width equally, less
                        // this 7dp gap.
                        Spacer(modifier = Modifier.width(7.dp))
                        SabiButton(
                            modifier = Modifier.weight(1f),
                            text = "Share Details",
                            image = R.drawable.ic_btn_share,
                            onClick = {
                                onEvent(
                                    EventsAction.ShareDetails(details.toString())
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

@Preview(showSystemUi = true, device = Devices.PIXEL_2)
@Composable
fun PreviewViewAccountDetailsScreen() {
    // The constructor arguments are positional, so their order must follow the PayInAccountDetails
    // parameter order for the preview to fill the intended fields.
    PayInAccountDetailsContent(
        viewState = PayInDetailsViewState.Success(
            PayInAccountDetails(
                "1234567890 (Domiciliary)",
                "Jane Doe",
                "Wema Bank PLC",
                "12, sample road, Example Town"
            )
        ),
        onEvent = {}
    )
}

@Preview(showSystemUi = true, device = Devices.PIXEL_2)
@Composable
fun PreviewViewAccountDetailsLoadingState() {
    // Passing true makes the spinner visible. Loading(false) would render only the empty 400dp
    // box.
    PayInAccountDetailsContent(viewState = PayInDetailsViewState.Loading(true), onEvent = {})
}
