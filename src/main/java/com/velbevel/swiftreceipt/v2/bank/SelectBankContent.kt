/*
 * Shows a searchable, pull-to-refresh list of banks and hands the chosen bank back to the caller.
 * SelectBankScreen reads the filtered banks, the loading flag and the search query from
 * AllBanksViewModel as Compose state and sends user events back to it. It passes all of these to
 * the stateless SelectBankContent. SelectBankContent stacks a header built by
 * SelectBankContentConstraints, a divider and a SwipeRefresh-wrapped list whose rows are drawn by
 * BankListItem. Picking a row calls the caller's callback and then pops the navigation back stack.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.components.LetterAvatarView
import com.velbevel.swiftreceipt.model.Bank
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1

@Composable
fun SelectBankScreen(
    viewModel: AllBanksViewModel,
    navController: NavController,
    onSelectAction: (Bank) -> Unit
) {
    val context = LocalContext.current
    val all by viewModel.filteredBanks.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val query by viewModel.searchQuery.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, this starts collecting actionState once, when the screen enters composition,
    // and stops when it leaves. It is not restarted on recomposition, so the collector keeps the
    // navController and context from the first composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(
            SelectBankScreenCollector(navController, context)
        )
    }
    // Always enabled, so system back is handled by the view model instead of the default pop. The
    // GoBack action below takes the same path.
    BackHandler(true, viewModel::onBackPressed)

    SelectBankContent(
        all,
        loading,
        query,
        viewModel::onSearchQuery,
        {
            // The caller gets the bank before popBackStack runs, while this destination is still
            // on the back stack.
            onSelectAction(it)
            navController.popBackStack()
        },
        {
            // The keyboard, which may still be open from the search field, is hidden first, and
            // then the view model is asked to reload.
            keyboardController?.hide()
            viewModel.onSwipeRefresh()
        },
        { action ->
            when (action) {
                SelectBankAction.GoBack -> {
                    viewModel.onBackPressed()
                }
            }
        },
    )
}

@Composable
fun SelectBankContent(
    banks: List<Bank>,
    loading: Boolean,
    searchText: String,
    onSearchQuery: (String) -> Unit,
    onBankSelected: (Bank) -> Unit,
    onSwipeRefresh: () -> Unit = {},
    onAction: (SelectBankAction) -> Unit,
) = QuickReceiptTheme {
    // Handed to the header so that it can hide the keyboard from its own controls.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {

        val lazyListState = rememberLazyListState()
        // The spinner's refreshing flag follows the view model's loading value on each
        // recomposition. It stays visible until the view model sets loading back to false.
        val swipeRefreshState = rememberSwipeRefreshState(loading)

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            SelectBankContentConstraints(
                keyboardController,
                onAction,
                searchText,
                onSearchQuery
            )
        }

        Divider(
            color = grey1
        )

        // onSwipeRefresh defaults to an empty lambda, so callers such as the preview get a pull
        // gesture that does nothing.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { onSwipeRefresh() },
        ) {
            SelectBankContentList(
                lazyListState,
                banks,
                onBankSelected
            )
        }
    }
}

@Composable
fun SelectBankContentList(
    lazyListState: LazyListState,
    banks: List<Bank>,
    onBankSelected: (Bank) -> Unit
) {
    LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
        // No key is given, so rows are tracked by position when the filtered list changes. Each
        // row's click lambda captures its own bank and reports it to onBankSelected.
        items(banks) { bank ->
            BankListItem(name = bank.name, onBankSelected = BankListItemAction { onBankSelected(bank) })
        }
    }
}

@Composable
fun BankListItem(name: String, onBankSelected: () -> Unit) = QuickReceiptTheme {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onBankSelected() }
            .padding(horizontal = 16.dp, vertical = 23.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LetterAvatarView(
            letter = name
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = name,
            style = MaterialTheme.typography.subtitle1,
            color = MaterialTheme.colors.onSurface
        )
    }
}

@ExperimentalMaterialApi
@ExperimentalUnitApi
@ExperimentalComposeUiApi
@Composable
fun BankContentPreview() {
    // With an empty list and loading set to false, this renders only the header, the divider and
    // an empty list with no spinner.
    SelectBankContent(
        banks = emptyList(),
        loading = false,
        searchText = "",
        onSearchQuery = {},
        onBankSelected = {},
        onAction = {},
    )
}
