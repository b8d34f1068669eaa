/*
 * Country picker screen: SelectCountryScreen collects the view model's loading, country-list and
 * query flows and hands them to the stateless SelectCountryContent, which draws a title with a
 * close button, a search box, the country list and a progress bar. User input flows back up
 * through callbacks: typed text goes to viewModel.onSearchQuery, and a tapped country goes to
 * onCountrySelected before a back request. The close button and the system back key both end in
 * viewModel.onBackPressed. Leaving the screen happens only when the view model emits GoBack on
 * actionState, which the LaunchedEffect turns into navigator.navigateBack.
 */
package com.velbevel.swiftreceipt.v2.selectcountry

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

import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.components.CountryListItem
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1

import kotlinx.coroutines.flow.collect

/**
 * Connects the view model to the stateless content: state flows go down as plain values, and
 * events come back as view model calls.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun SelectCountryScreen(
    viewModel: SelectCountryViewModel,
    navigator: ComposeActivityNavigationInterOp,
    onCountrySelected: (country: Country) -> Unit,
) {

    //State
    val loading by viewModel.loadingState.collectAsState()
    // The list shown is whatever this flow emits; the content does no filtering of its own.
    val filteredCountries by viewModel.filteredCountries.collectAsState()
    // The query is fed back into the search box, so the text field always shows the view model's
    // value. Each keystroke goes through onSearchQuery and returns here.
    val searchQuery by viewModel.searchQuery.collectAsState()

    // The Unit key starts this collector once when the screen enters composition and keeps it
    // across recompositions. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            // GoBack is the only action handled, so every route off this screen passes through
            // navigator.navigateBack here.
            when (it) {
                is SelectCountryViewModel.ActionState.GoBack -> navigator.navigateBack()
            }
        }
    }

    // System back is intercepted only under compose-based navigation, where it goes through the
    // view model like the close button. Otherwise the back key keeps its default handling.
    BackHandler(enabled = navigator.isComposeBasedNavigation(), onBack = {
        viewModel.onBackPressed()
    })

    // On selection, the caller receives the country first, and only then is the back request made.
    SelectCountryContent(
        loading = loading,
        options = filteredCountries,
        searchText = searchQuery,
        onSearchQuery = {
            viewModel.onSearchQuery(it)
        },
        onOptionSelected = {
            onCountrySelected(it)
            viewModel.onBackPressed()
        }
    ) {
        // The trailing lambda is onAction. The close button's GoBack maps to the same
        // onBackPressed as system back.
        when (it) {
            is SelectCountryAction.GoBack -> viewModel.onBackPressed()
        }
    }

}

/**
 * Holds no state of its own; everything it draws and every event it raises goes through its
 * parameters.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun SelectCountryContent(
    loading: Boolean,
    options: List<Country>,
    searchText: String,
    onSearchQuery: (query: String) -> Unit,
    onOptionSelected: (country: Country) -> Unit,
    onAction: (action: SelectCountryAction) -> Unit
) {

    QuickReceiptTheme {
        //To handle keyboard actions accordingly
        val keyboardController = LocalSoftwareKeyboardController.current
        Scaffold {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                // The scroll position is remembered, so it survives recomposition while the list
                // changes during a search.
                val state = rememberLazyListState()
                //Page Title
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        text = "Select your country",
                        style = MaterialTheme.typography.h5
                    )
                    // The keyboard is hidden before GoBack is sent, so it does not stay open after
                    // closing while the search box has focus.
                    IconButton(
                        modifier = Modifier.size(56.dp),
                        onClick = {
                            keyboardController?.hide()
                            onAction(SelectCountryAction.GoBack)
                        }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "close icon"
                        )
                    }
                }

                //Search
                SabiSearchBox(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    searchText = searchText,
                    searchHint = "Search for country",
                    onValueChange = onSearchQuery
                )

                Spacer(modifier = Modifier.height(16.dp))
                Divider(color = grey1)

                //List of countries
                LazyColumn(
                    state = state,
                    content = {
                        items(options.size) { index ->
                            options[index].also { country ->
                                CountryListItem(
                                    name = country.name,
                                    flag = country.flag,
                                    phonecode = country.phoneCode!!,
                                ) {
                                    // The whole Country is passed up, not just the fields shown in
                                    // the row.
                                    onOptionSelected(country)
                                }
                            }
                        }
                    })
            }
            // The bar is added without replacing the column, so the search box and list stay on
            // screen while loading.
            if (loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }

    }
}
