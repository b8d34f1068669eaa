/*
 * Compose pieces of the add-money-by-bank-transfer screen: a top bar, a body that draws
 * PayInDetailsViewState, and a collector for the view model's one-off actions. The body shows a
 * spinner while loading and the account details card once loaded, and turns each copy tap into an
 * EventAction.CopyDetails for onEvent, whose handling is left to the caller. Copy and message
 * actions come back through AddMoneyViaBankTransferScreenCollector, which sets the clipboard and
 * shows toasts.
 */
package com.velbevel.swiftreceipt.v2.addmoney

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.components.AccountDetailsCard
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel.PayInDetailsViewState
import kotlinx.coroutines.flow.FlowCollector

@Composable
fun AddMoneyViaBankTransferTopBar(onBackClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SabiAppBar(title = "Add via bank transfer", onIconClicked = onBackClick)
        Divider(color = grey1)
    }
}

/**
 * The pay-in account details to transfer to; each copied field goes out as CopyDetails.
 */
@Composable
fun AddMoneyViaBankTransferBody(
    viewState: PayInDetailsViewState,
    onEvent: (EventAction) -> Unit,
    paddingValues: PaddingValues
) {
    // The scaffold's insets are applied first, then the fixed 22 by 25 dp margin, so the two add
    // up.
    Column(modifier = Modifier.padding(paddingValues).padding(horizontal = 22.dp, vertical = 25.dp)) {
        when (viewState) {
            is PayInDetailsViewState.Loading -> {
                // The box keeps its 400 dp area even when isLoading is false, in which case it
                // stays empty.
                Box(
                    modifier = Modifier.height(400.dp).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    if (viewState.isLoading) {
                        CircularProgressIndicator()
                    }
                }
            }
            is PayInDetailsViewState.Success -> {
                val details = viewState.details
                // The card passes each copied field's title and value, which become the
                // CopyDetails key and value.
                AccountDetailsCard(
                    bankName = details.bankName,
                    accountNumber = details.accountNumber,
                    accountName = details.accountName,
                    ref = details.ref,
                    onItemCopied = { title, value -> onEvent(EventAction.CopyDetails(title, value)) })
            }
        }
    }
}

/**
 * Shows the view model's messages as toasts and puts copied values on the clipboard.
 */
class AddMoneyViaBankTransferScreenCollector(
    private val context: Context,
    private val clipboard: ClipboardManager
) : FlowCollector<PayInAccountDetailsViewModel.ActionState> {
    /**
     * ShareDetails is ignored here, so a share action does nothing on this screen.
     */
    override suspend fun emit(value: PayInAccountDetailsViewModel.ActionState) {
        when (value) {
            is PayInAccountDetailsViewModel.ActionState.ShowMessage ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            is PayInAccountDetailsViewModel.ActionState.Copy ->
                clipboard.setText(AnnotatedString(value.value))
            is PayInAccountDetailsViewModel.ActionState.ShareDetails -> Unit
        }
    }
}
