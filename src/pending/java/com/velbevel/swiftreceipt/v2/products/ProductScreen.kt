package com.velbevel.swiftreceipt.v2.products

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.ui.components.FullScreenProgress
import com.velbevel.swiftreceipt.ui.components.InfoDialog
import com.velbevel.swiftreceipt.ui.components.Label
import com.velbevel.swiftreceipt.ui.components.SwiftTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.AppDestinations
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel.ActionState.ActionDialog
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel.ActionState.Back
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel.ActionState.CustomDialog
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel.ActionState.GoToSelectScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf

/**
 * The preview uses empty paging data in selection mode, with no-op callbacks, so it shows the
 * selection layout with no rows.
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
    val cartItems = state.value.cartItems

    // Keyed on Unit, so it runs once each time this screen enters composition. A later change to
    // selectionMode is not forwarded to the view model.
    LaunchedEffect(Unit) {
        viewModel.onSelectionMode(selectionMode)
    }

    DisposableEffect(Unit) {
        // In selection mode, any move to a destination other than AUDIT_NEW is undone at once by
        // popping the back stack. The check reads viewModel.selectionMode, not the selectionMode
        // parameter, so it depends on the value passed in by the LaunchedEffect above. Route
        // matching ignores case, and a destination with a null route also gets popped.
        val listener: (NavController, NavDestination, Bundle?) -> Unit = { controller, destination, _ ->
            if (viewModel.selectionMode && !destination.route.equals(AppDestinations.AUDIT_NEW, true)) {
                controller.popBackStack()
            }
        }

        navController.addOnDestinationChangedListener(listener)

        // The listener must be removed when this screen leaves composition. Otherwise it keeps
        // popping the back stack on later navigations.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collection runs for as long as the screen is composed and is not
        // restarted on recomposition. Each action is handled in the order it is emitted.
        viewModel.actionState.collect { actionState ->
            when (actionState) {
                is ActionDialog -> InfoDialog.show(context, actionState.title)
                is CustomDialog -> InfoDialog.show(
                    context,
                    actionState.action.title,
                    actionState.action.content
                )

                is GoToSelectScreen -> navController.navigate(AppDestinations.AUDIT_NEW)
                // In selection mode, Back navigates to AUDIT_NEW and pops any existing AUDIT_NEW
                // entry inclusively. That leaves a single AUDIT_NEW on top instead of stacking a
                // second copy. Outside selection mode it is a plain pop.
                Back -> {
                    if (selectionMode) {
                        navController.navigate(AppDestinations.AUDIT_NEW) {
                            popUpTo(AppDestinations.AUDIT_NEW) {
                                inclusive = true
                            }
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    // The save callback only pops the back stack and does not call the view model. The other
    // callbacks all forward to it.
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
        val swipeRefreshState = rememberSwipeRefreshState(false)
        Scaffold(
            topBar = {
                if (selectionMode) {
                    TopAppBar(
                        title = {
                            Text(text = stringResource(id = R.string.title_select_product))
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                onBackClicked()
                            }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = stringResource(id = R.string.a11y_back_from_select_product)
                                )
                            }
                        }
                    )
                }
            }, content = {
                Box(modifier = Modifier.fillMaxSize()) {
                    Column {
                        // The added-quantity header, search field and inline add button appear
                        // only while selecting products.
                        if (selectionMode) {
                            Column {
                                Row {
                                    Label(
                                        text = stringResource(id = R.string.label_added_qty),
                                        modifier = Modifier
                                            .padding(start = 20.dp, top = 20.dp)
                                            .weight(1f)
                                    )
                                    if (cartItems.isNotEmpty()) {
                                        Text(
                                            text = stringResource(
                                                id = R.string.text_added_qty, "${
                                                    cartItems.fold(0) { acc, product -> acc + product.qtyPurchased }
                                                }"
                                            ),
                                            modifier = Modifier
                                                .padding(end = 20.dp, top = 18.dp)
                                        )
                                    }
                                }
                                Row(modifier = Modifier.padding(20.dp)) {
                                    // This is remembered once per composition, so it takes
                                    // searchQuery only on first entry. Later changes to
                                    // searchQuery do not overwrite what the user has typed.
                                    var searchText by remember { mutableStateOf(searchQuery) }
                                    // This debounces the search. Each new searchText cancels the
                                    // running effect along with its delay, so onSearchValueChange
                                    // fires only after 100 ms without a keystroke. It also fires
                                    // once on first composition with the initial text.
                                    LaunchedEffect(searchText) {
                                        delay(100)
                                        onSearchValueChange(searchText)
                                    }
                                    SwiftTextField(
                                        value = searchText,
                                        modifier = Modifier.fillMaxWidth(),
                                        label = stringResource(id = R.string.hint_search_product_input),
                                        onValueChange = {
                                            searchText = it.replace("\n", "")
                                        }
                                    )
                                    Spacer(Modifier.width(16.dp))
                                    FloatingActionButton(
                                        onClick = onAddProductClicked,
                                        containerColor = MaterialTheme.colorScheme.secondary
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_baseline_add_24),
                                            contentDescription = stringResource(id = R.string.a11y_fab_create_new_product)
                                        )
                                    }
                                }
                                HorizontalDivider()
                            }
                        }

                        SwipeRefresh(
                            state = swipeRefreshState,
                            onRefresh = {}) {
                            LazyColumn {
                                // Paging can hand out null placeholders for rows not yet loaded.
                                // Those rows are left empty instead of being rendered.
                                items(products) { product ->
                                    if (product != null) {
                                        // The delete and edit callbacks run when the swipe is
                                        // confirmed, not when the finger lifts below the
                                        // threshold. In selection mode every value change is
                                        // refused, which matches the swipe directions disabled
                                        // below.
                                        val swipeToDismissBoxState =
                                            rememberSwipeToDismissBoxState(confirmValueChange = {
                                                when {
                                                    (it == SwipeToDismissBoxValue.StartToEnd) && !selectionMode -> {
                                                        onDeleteProductClicked(product.id)
                                                        true
                                                    }

                                                    (it == SwipeToDismissBoxValue.EndToStart) && !selectionMode -> {
                                                        onEditProductClicked(product.id)
                                                        true
                                                    }

                                                    it == SwipeToDismissBoxValue.Settled -> {
                                                        false
                                                    }

                                                    else -> false
                                                }
                                            })
                                        SwipeToDismissBox(
                                            state = swipeToDismissBoxState,
                                            enableDismissFromStartToEnd = !selectionMode,
                                            enableDismissFromEndToStart = !selectionMode,
                                            backgroundContent = {
                                                when {
                                                    // The background follows the direction currently
                                                    // being dragged. StartToEnd shows the delete hint on
                                                    // the left, and EndToStart shows the edit hint
                                                    // aligned to the end. When no direction is active,
                                                    // nothing is drawn.
                                                    swipeToDismissBoxState.dismissDirection == SwipeToDismissBoxValue.StartToEnd && !selectionMode -> {
                                                        Row(
                                                            modifier = Modifier
                                                                .fillMaxSize()
                                                                .padding(end = 20.dp)
                                                                .background(Color.White)
                                                        ) {
                                                            Row(
                                                                horizontalArrangement = Arrangement.spacedBy(
                                                                    4.dp
                                                                )
                                                            ) {
                                                                Text(
                                                                    text = stringResource(id = R.string.card_swipe_delete_hint)
                                                                )
                                                                Icon(
                                                                    imageVector = Icons.Filled.Delete,
                                                                    contentDescription = stringResource(
                                                                        id = R.string.a11y_card_swipe_delete
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }


                                                    swipeToDismissBoxState.dismissDirection == SwipeToDismissBoxValue.EndToStart && !selectionMode -> {
                                                        Row(
                                                            modifier = Modifier
                                                                .fillMaxSize()
                                                                .padding(end = 20.dp)
                                                                .background(Color.White),
                                                            horizontalArrangement = Arrangement.End
                                                        ) {
                                                            Row(
                                                                horizontalArrangement = Arrangement.spacedBy(
                                                                    4.dp
                                                                )
                                                            ) {
                                                                Icon(
                                                                    painter = painterResource(id = R.drawable.ic_baseline_edit_note_24),
                                                                    contentDescription = stringResource(
                                                                        id = R.string.a11y_card_swipe_edit
                                                                    )
                                                                )
                                                                Text(
                                                                    text = stringResource(id = R.string.card_swipe_edit_hint)
                                                                )
                                                            }
                                                        }
                                                    }


                                                    else -> {}
                                                }
                                            },
                                            content = {
                                                ProductItem(
                                                    product = product,
                                                    onProductSelected = {
                                                        onProductSelected(it)
                                                    },
                                                    qtyPurchased = cartItems.find { cartItem -> cartItem.id == product.id }?.qtyPurchased
                                                        ?: 0,
                                                    selectionMode = selectionMode,
                                                    onSelectedProductClicked = {
                                                        onSelectedProductClicked(it)
                                                    },
                                                    onSelectedProductCancelled = {
                                                        onSelectedProductCancelled(it)
                                                    }
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                            products.apply {
                                when {
                                    // Refresh is checked before append, so an initial or full
                                    // reload shows the centred spinner. The smaller progress row
                                    // appears only while later pages are being appended.
                                    loadState.refresh is LoadState.Loading -> {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(100.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator()
                                        }
                                    }

                                    loadState.append is LoadState.Loading -> {
                                        FullScreenProgress(
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Outside selection mode the floating button adds a product. In selection mode
                    // the add button moves into the search row, and this corner holds Save.
                    if (!selectionMode) {
                        FloatingActionButton(
                            onClick = onAddProductClicked,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(16.dp),
                            containerColor = MaterialTheme.colorScheme.secondary
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_add_24),
                                contentDescription = stringResource(id = R.string.a11y_fab_create_new_product)
                            )
                        }
                    } else {
                        ExtendedFloatingActionButton(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(16.dp),
                            containerColor = MaterialTheme.colorScheme.secondary,
                            onClick = {
                                onSaveClicked()
                            }) {
                            Text(text = stringResource(id = R.string.button_save))
                        }
                    }
                }
            }
        )
    }
}
