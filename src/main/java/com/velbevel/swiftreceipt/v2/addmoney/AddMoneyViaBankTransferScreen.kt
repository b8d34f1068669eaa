/*
 * Shows the details of an account for adding money by bank transfer, either as a loading state or
 * as the account fields. The screen reads the view model's viewState as Compose state and passes
 * each new value to the stateless content, which wraps a themed scaffold with a top bar and a
 * body. The top bar and body report taps as EventAction values, and the screen turns these into
 * popping the back stack or a call to onCopyClicked. The view model's actionState is collected
 * separately, so one-off actions reach the context and clipboard apart from the rendered state.
 */
package com.velbevel.swiftreceipt.v2.addmoney

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel

@Composable
fun AddMoneyViaBankTransferScreen(
    navController: NavHostController,
    model: PayInAccountDetailsViewModel = hiltViewModel()
) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val accountDetails = model
        .viewState
        .collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit, block = {
        model
            .actionState
            .collect(collector = AddMoneyViaBankTransferScreenCollector(context, clipboard))

    })

    // Reading .value here makes this composable recompose whenever viewState emits.
    AddMoneyViaBankTransferContent(viewState = accountDetails.value) { event ->
        when (event) {
            EventAction.NavBack -> navController.popBackStack()

            is EventAction.CopyDetails -> model.onCopyClicked(event.key, event.value)
        }
    }
}

@Composable
fun AddMoneyViaBankTransferContent(
    viewState: PayInAccountDetailsViewModel.PayInDetailsViewState,
    onEvent: (EventAction) -> Unit
) {
    QuickReceiptTheme {
        Box(Modifier
            .fillMaxHeight()
            .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The body gets the scaffold's inner padding as it, so it can stay clear of the top
            // bar.
            Scaffold(
                topBar = { AddMoneyViaBankTransferTopBar(onBackClick = { onEvent(EventAction.NavBack) }) },
                content = { AddMoneyViaBankTransferBody(viewState, onEvent, it) }
            )
        }
    }
}
@Preview(
    name = "Add Money via Bank Transfer Screen",
    device = Devices.PIXEL_4,
    showBackground = true,
    backgroundColor = 0xFF29226C
)
@Composable
fun PreviewAddMoneyViaBankTransferConent() {
    AddMoneyViaBankTransferContent(
        viewState = PayInAccountDetailsViewModel.PayInDetailsViewState.Success(
            details = PayInAccountDetails(
                "1234567890 (Domiciliary)",
                "Jane Sample",
                "Wema Bank PLC",
                "12, Example Street, Sampletown"
            )
        ),
        onEvent = { }
    )
}

@Preview(
    name = "Add Money via Bank Transfer Screen: Loading State",
    device = Devices.PIXEL_4,
    showBackground = true,
    backgroundColor = 0xFF29226C
)
@Composable
fun PreviewAddMoneyViaBankTransferConenLoadingState() {
    // Renders the loading branch of the view state, with no account details to show.
    AddMoneyViaBankTransferContent(
        viewState = PayInAccountDetailsViewModel.PayInDetailsViewState.Loading(isLoading = true),
        onEvent = {}
    )
}
