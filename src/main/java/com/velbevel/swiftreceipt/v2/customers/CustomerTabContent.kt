/*
 * Builds the customer list tab in Compose. CustomerTabScreen reads title, search query,
 * back-button flag and paged customers from CustomerListViewModel and passes their current values
 * to the stateless CustomerTabContent. It routes user events back to the view model, except back
 * presses, which pop the nav stack directly. One-shot actions from actionState are collected for
 * the screen's lifetime by a CustomerActionCollector holding the context and nav controller. The
 * content wraps a Scaffold whose body is CustomerTabContentBody.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.components.MainText
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun CustomerTabPreview() {
    // Renders the content with an empty paging flow and no-op callbacks, so it needs no view
    // model; showBackBtn false leaves the top bar without an arrow.
    CustomerTabContent(
        title = "Some title",
        customerList = flowOf(PagingData.empty<Customer>()).collectAsLazyPagingItems(),
        showBackBtn = false,
        searchQuery = "",
        onAddCustomer = {},
        onSearchQueryValueChanged = {},
        onCustomerClicked = {}
    )
}

@Composable
fun CustomerTabScreen(
    viewModel: CustomerListViewModel,
    navController: NavHostController
) {
    // Read during composition because a CompositionLocal cannot be read inside the LaunchedEffect
    // coroutine below.
    val context = LocalContext.current
    val title = viewModel.title.collectAsState()
    // Collected as LazyPagingItems rather than with collectAsState, so pages load as the list
    // reads items.
    val customerList = viewModel.customerPager.collectAsLazyPagingItems()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val showBackBtn = viewModel.showBackBtn.collectAsState()
    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves, so recompositions neither restart collection nor add duplicate collectors.
    LaunchedEffect(key1 = Unit) {
        viewModel.actionState.collect(
            collector = CustomerActionCollector(
                context = context,
                navController = navController
            )
        )
    }
    // Reading each State's value here makes any change to title, query or back flag recompose this
    // screen.
    CustomerTabContent(
        title = title.value,
        customerList = customerList,
        showBackBtn = showBackBtn.value,
        searchQuery = searchQuery.value,
        onAddCustomer = { viewModel.onAddCustomerClicked() },
        onSearchQueryValueChanged = {
            viewModel.onSearchQuery(it)
        },
        onCustomerClicked = { viewModel.onCustomerClicked(it) },
        onBackClicked = { navController.popBackStack() },
    )

}


/**
 * All data arrives as parameters and every event leaves through a callback; onBackClicked defaults
 * to a no-op for callers with no back stack.
 */
@Composable
fun CustomerTabContent(
    title: String,
    customerList: LazyPagingItems<Customer>,
    showBackBtn: Boolean,
    searchQuery: String,
    onAddCustomer: () -> Unit,
    onSearchQueryValueChanged: (String) -> Unit,
    onCustomerClicked: (String) -> Unit,
    onBackClicked: () -> Unit = {},
) {
    QuickReceiptTheme {
        // Created with isRefreshing false and only remembered here; nothing in this function
        // changes it.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
        // Remembered at this level so the scroll position survives recompositions of the body.
        val listState = rememberLazyListState()
        Scaffold(
            topBar = {
                TopAppBar(
                    navigationIcon = if (showBackBtn) {
                        {
                            // Built only when showBackBtn is true; otherwise navigationIcon is
                            // null and the bar shows no navigation icon.
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable {
                                        onBackClicked()
                                    }
                                    .padding(horizontal = 12.dp)
                            )
                        }
                    } else null,
                    title = {
                        MainText(text = title)
                    }
                )
            },
            content = {
                CustomerTabContentBody(
                    paddingValues = it,
                    searchQuery = searchQuery,
                    onSearchQueryValueChanged = onSearchQueryValueChanged,
                    swipeRefreshState = swipeRefreshState,
                    customerList = customerList,
                    onAddCustomer = onAddCustomer,
                    state = listState,
                    onCustomerClicked = onCustomerClicked
                )
            }
        )
    }
}
