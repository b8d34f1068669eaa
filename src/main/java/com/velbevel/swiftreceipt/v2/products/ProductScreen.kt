/*
 * Builds the paged product list screen in Compose, which works either as a plain list or as a
 * product picker with a cart. ProductListScreen collects the view model's view state, paging flow
 * and search query, then passes them to the stateless ProductListContent. It turns each UI
 * callback into a view model call, except save, which pops the back stack directly. On first
 * composition it sends the selection mode to the view model, registers a navigation listener and
 * collects one-off actions. ProductListContent wraps the body in the theme and a Scaffold with a
 * top bar.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf

/**
 * Renders a preview in selection mode with empty paging data, an empty query, no cart items and
 * no-op callbacks, so it needs no view model or nav controller.
 */
@Composable
fun ProductScreenPreview() {
    ProductListContent(
        flowOf(PagingData.empty<ProductPurchased>()).collectAsLazyPagingItems(),
        true,
        "",
        emptyList(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}

@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel,
    navController: NavHostController,
    selectionMode: Boolean = false
) {
    val context = LocalContext.current
    val state = viewModel.viewState.collectAsState()
    val pagingItems = viewModel.productPager.collectAsLazyPagingItems()
    val searchQuery = viewModel.searchQuery.collectAsState()
    // Read from the collected state, so each new viewState emission recomposes the screen with the
    // current cart.
    val cartItems = state.value.cartItems

    // Keyed on Unit, so this runs once per entry into composition and does not run again if
    // selectionMode later changes.
    LaunchedEffect(Unit) {
        viewModel.onSelectionMode(selectionMode)
    }

    DisposableEffect(Unit) {
        // Each return to the selectProduct destination (e.g. from the quantity sheet) reloads the
        // cart. The listener must be removed when this screen leaves composition.
        val listener = ProductListNavListener(viewModel)
        navController.addOnDestinationChangedListener(listener)
        // DisposableEffect runs the value returned here when the screen leaves composition.
        ProductListDestinationDisposable(navController, listener)
    }

    // collect suspends for as long as actionState is collected, and the effect is cancelled when
    // the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(
            ProductListActionCollector(context, navController, selectionMode)
        )
    }

    // The arguments are positional, so their order must match ProductListContent's parameter list
    // exactly.
    ProductListContent(pagingItems,
        selectionMode,
        searchQuery.value,
        cartItems,
        { viewModel.onAddProductClicked() },
        { viewModel.onSearchQuery(it) },
        { viewModel.onDeleteProductClicked(it) },
        { viewModel.onEditProductClicked(it) },
        { viewModel.onProductSelected(it) },
        { viewModel.onBackClicked() },
        { viewModel.onSelectedProductClicked(it) },
        { viewModel.onSelectedProductCancelled(it) },
        { navController.popBackStack() })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListContent(
    products: LazyPagingItems<ProductPurchased>,
    selectionMode: Boolean = false,
    searchQuery: String = "",
    cartItems: List<SelectProduct>,
    onAddProductClicked: () -> Unit,
    onSearchValueChange: (String) -> Unit,
    onDeleteProductClicked: (String) -> Unit,
    onEditProductClicked: (String) -> Unit,
    onProductSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
    onSelectedProductClicked: (String) -> Unit,
    onSelectedProductCancelled: (String) -> Unit,
    onSaveClicked: () -> Unit
) {
    QuickReceiptTheme {
        // The swipe refresh state starts as not refreshing and is remembered across
        // recompositions, and nothing here sets it to refreshing.
        val swipeRefreshState = rememberSwipeRefreshState(false)
        // Scaffold passes padding that accounts for the top bar into content, and it is forwarded
        // as paddingValues so the body can avoid drawing under the bar.
        Scaffold(
            topBar = {
                ProductListTopAppBar(selectionMode, onBackClicked)
            }, content = {
                ProductListContentBody(
                    selectionMode = selectionMode,
                    cartItems = cartItems,
                    onSaveClicked = onSaveClicked,
                    swipeRefreshState = swipeRefreshState,
                    searchQuery = searchQuery,
                    onSearchValueChange = onSearchValueChange,
                    onAddProductClicked = onAddProductClicked,
                    products = products,
                    onSelectedProductClicked = onSelectedProductClicked,
                    onSelectedProductCancelled = onSelectedProductCancelled,
                    onEditProductClicked = onEditProductClicked,
                    onDeleteProductClicked = onDeleteProductClicked,
                    onProductSelected = onProductSelected,
                    paddingValues = it
                )
            }
        )
    }
}
