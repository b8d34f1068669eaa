/*
 * Renders the bank account list screen with Jetpack Compose. BankAccountScreen collects the view
 * model's loading flag, account list and active sheet type as Compose state. It hands one-shot
 * values from actionState to a BankAccountScreenCollector that holds the nav controller, scaffold
 * state and sheet state. It also turns each BankAccountAction raised by the UI into one view model
 * call. BankAccountContent is a stateless layout driven only by its parameters, and BankListItem
 * draws a single account row.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.White
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import kotlinx.coroutines.launch

@Composable
fun BankAccountScreen(
    viewModel: BankAccountDetailsViewModel,
    navController: NavHostController
) {
    // This scope is tied to the composition, so coroutines launched from the back handler or by
    // the collector are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // The sheet starts hidden. This one state object goes both to the collector and to the
    // content, so both act on the same sheet.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val isLoading by viewModel.loadingState.collectAsState()
    val bankAccounts by viewModel.userBankAccounts.collectAsState()
    val selectedSheetType by viewModel.activeBottomSheet.collectAsState()
    // Keyed on Unit, so collection starts once on first composition and is not restarted on
    // recomposition. The collector therefore keeps the state objects from that first composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(
            BankAccountScreenCollector(
                navController = navController,
                scope = coroutineScope,
                bottomState = sheetState,
                scaffoldState = scaffoldState
            )
        )
    }
    // Back presses are taken only while the sheet is visible, and then they just hide it. When the
    // sheet is hidden, the handler is disabled and the press goes to other back handlers.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }
    // Only the two Show... actions carry an account into the view model. The delete and set-active
    // calls pass no argument.
    BankAccountContent(
        isLoading = isLoading,
        userBankAccounts = bankAccounts,
        scaffoldState = scaffoldState,
        bottomState = sheetState,
        bottomSheetType = selectedSheetType,
        onAction = { action ->
            when (action) {
                is BankAccountAction.GoBack -> viewModel.onBackPressed()
                is BankAccountAction.AddBankAccount -> viewModel.onAddBankAccountClicked()
                is BankAccountAction.DeleteSelectedBankAccount -> viewModel.deleteSelectedBankAccount()
                is BankAccountAction.SetSelectedBankActiveAccount -> viewModel.setSelectedBankActiveAccount()
                is BankAccountAction.ShowDeleteAccountDialog ->
                    viewModel.onShowDeleteAccountDialog(action.selectedBankAccount)
                is BankAccountAction.ShowSetActiveAccountDialog ->
                    viewModel.onShowSetActiveAccountDialog(action.selectedBankAccount)
            }
        }
    )
}

/**
 * isLoading defaults to false, so callers that omit it get no progress bar.
 */
@Composable
fun BankAccountContent(
    isLoading: Boolean = false,
    userBankAccounts: List<BankAccount>,
    scaffoldState: ScaffoldState,
    bottomState: ModalBottomSheetState,
    bottomSheetType: BankAccountBottomSheetType,
    onAction: (BankAccountAction) -> Unit,
) {
    QuickReceiptTheme {
        val listState = rememberLazyListState()
        // This scope is separate from the one in BankAccountScreen and is remembered within this
        // composable. It is passed down to the list contents.
        val coroutineScope = rememberCoroutineScope()
        // A Box is used so that children composed later are drawn over earlier ones. The progress
        // bar below can then overlay the scaffold.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = { BankAccountTopBar(onAction) },
                floatingActionButton = { BankAccountBottomBar(bottomState, userBankAccounts, onAction) },
                content = { paddingValues ->
                    BankAccountListContents(
                        bottomState,
                        bottomSheetType,
                        coroutineScope,
                        onAction,
                        userBankAccounts,
                        listState,
                        isLoading,
                        paddingValues
                    )
                }
            )
            // Because it is composed after the Scaffold in the same Box with TopStart alignment,
            // the bar sits across the top edge over the top bar while loading.
            if (isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }

}


/**
 * A stateless row for one account. Tapping anywhere on the row calls onSelectAction, while the
 * trailing icon calls onDeleteAction. The radio only shows isActive.
 */
@Composable
fun BankListItem(
    bank: String,
    name: String,
    additionalInfo: String,
    isActive: Boolean,
    accountNumber: String,
    onSelectAction: () -> Unit,
    onDeleteAction: () -> Unit
) {

    Card(
        modifier = Modifier.padding(horizontal = 20.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = White,
        elevation = 0.dp
    ) {
        // clickable comes before padding, so the touch and ripple area includes the 16dp padding
        // and covers the whole card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelectAction() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick null, the radio button does not react to input. Taps reach the row's
            // clickable, so selection happens in one place.
            RadioButton(
                selected = isActive,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    MaterialTheme.colors.primary
                )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // This is the only weighted child in the Row. It takes all width left after the radio,
            // spacer and delete button, which pushes the delete button to the end.
            Column(modifier = Modifier.weight(3f)) {
                Text(
                    text = bank,
                    style = MaterialTheme.typography.subtitle2,
                    color = MaterialTheme.colors.onSurface,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = additionalInfo,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.onPrimary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // A small 4dp dot separates additionalInfo from the account number on the
                    // caption line.
                    Icon(
                        imageVector = Icons.Filled.Circle,
                        contentDescription = null,
                        modifier = Modifier
                            .width(4.dp)
                            .height(4.dp),
                        tint = Grey5,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = accountNumber,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.onPrimary
                    )
                }
                // When name is empty, both the spacer and the text are skipped, so the card gets
                // no blank trailing line.
                if (name.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = name,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.onPrimary
                    )
                }
            }
            // The IconButton handles its own clicks, so a tap on the delete icon calls
            // onDeleteAction and does not also trigger the row's onSelectAction.
            IconButton(onClick = onDeleteAction) {
                Icon(
                    painter = painterResource(id = R.drawable.action_delete),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp),
                    tint = MaterialTheme.colors.onPrimary
                )
            }
        }
    }

}
