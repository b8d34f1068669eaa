/*
 * A currency picker screen. The public composable reads loading, the filtered list and the query
 * from the view model, and passes them with callbacks to the private stateless overload, which
 * draws a header with a close button, a search box, a divider, the currency list and a progress
 * bar. Tapping a currency converts it to a QuickReceiptCurrency, hands it to the caller and then
 * requests going back. The close button, the system back key (under compose navigation) and a
 * selection all call viewModel.onBackPressed. Navigation itself happens only when actionState
 * delivers GoBack to the collector below.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp

import com.mynameismidori.currencypicker.ExtendedCurrency
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.components.CurrencyListItem
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1

import kotlinx.coroutines.flow.collect

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun SelectCurrencyScreen(
    viewModel: SelectCurrencyViewModel,
    navigator: ComposeActivityNavigationInterOp,
    onCurrencySelected: (QuickReceiptCurrency) -> Unit,
) {

    // Each collectAsState recomposes the screen whenever its flow emits, so typing a query and
    // getting a new filtered list redraw the screen without any manual wiring.
    val loading by viewModel.loadingState.collectAsState()
    val filteredCurrencies by viewModel.filteredCurrencies.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves; any action state other than GoBack is ignored here.
    LaunchedEffect(key1 = Unit) {
        viewModel.actionState.collect {
            when (it) {
                SelectCurrencyViewModel.ActionState.GoBack -> {
                    navigator.navigateBack()
                }
                else -> {

                }
            }
        }
    }

    // The handler is enabled only under compose-based navigation; otherwise this screen does not
    // intercept the system back key.
    BackHandler(navigator.isComposeBasedNavigation()) {
        viewModel.onBackPressed()
    }

    SelectCurrencyScreen(
        loading = loading,
        options = filteredCurrencies,
        searchText = searchQuery,
        onSearchQuery = {
            viewModel.onSearchQuery(it)
        },
        onOptionSelected = {
            onCurrencySelected(
                QuickReceiptCurrency(
                    it.name,
                    it.code,
                    it.symbol
                )
            )
            viewModel.onBackPressed()
        },
        onAction = {
            when (it) {
                SelectCurrencyAction.GoBack -> viewModel.onBackPressed()
            }
        }
    )
}


/**
 * A stateless overload that draws only from its parameters and reports user input through the
 * callbacks. The shared name resolves by parameter list, which makes it easy to preview or test
 * without a view model.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
private fun SelectCurrencyScreen(
    loading: Boolean,
    options: List<ExtendedCurrency>,
    searchText: String,
    onSearchQuery: (String) -> Unit,
    onOptionSelected: (ExtendedCurrency) -> Unit,
    onAction: (SelectCurrencyAction) -> Unit,
) {
    QuickReceiptTheme {
        val keyboardController = LocalSoftwareKeyboardController.current
        Scaffold() {

            Column(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
            ) {
                // Remembered so the scroll position survives recompositions, such as those caused
                // by a new filtered list.
                val lazyListState = rememberLazyListState()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Select your currency",
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        style = MaterialTheme.typography.h5)

                    // The keyboard is hidden before asking to go back, so it does not stay open
                    // after the search box is used.
                    IconButton(
                        onClick = {
                            keyboardController?.hide()
                            onAction(SelectCurrencyAction.GoBack) },
                        modifier = Modifier.size(56.dp),
                        content = {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                        })
                }
                // The search box is controlled: it shows searchText from the view model, and a
                // keystroke appears only after onSearchQuery leads the query flow to emit the new
                // text.
                SabiSearchBox(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    searchText,
                    searchHint = "Search for currency",
                    onValueChange = { onSearchQuery(it) },
                )

                Spacer(modifier = Modifier.height(height = 16.dp))
                Divider(
                    color = grey1
                )

                LazyColumn(
                    state = lazyListState,
                ) {
                    // Rows are built by count and index with no stable keys, so items are
                    // identified by position whenever the filtered list changes.
                    items(options.size) { index ->
                        val option = options[index]
                        CurrencyListItem(option.name, option.flag, option.symbol) {
                            onOptionSelected(option)
                        }
                    }
                }
            }

            // The indicator is shown only while loading and is drawn alongside the list rather
            // than in place of it.
            if (loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }

    }
}
