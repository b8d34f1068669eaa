/*
 * Lays out the product list screen body as a column whose upper section takes the spare height and
 * whose optional Done button sits beneath it. Every user action is forwarded to a caller-supplied
 * callback, and the only state kept here is the remembered scroll position of the
 * selected-products strip. The paged products feed two paths: the swipe-refresh list, and the
 * mediator load states, which LoadStateMessage turns into progress bars or error toasts.
 */
package com.velbevel.swiftreceipt.v2.products

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.velbevel.swiftreceipt.NetworkConnectivityException
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.toErrorMessage

/**
 * The product list's body below the top bar: the selected-products strip, search box, "Add new
 * product" row, the paged list and, in selection mode, the Done button.
 */
@Composable
fun ProductListContentBody(
    selectionMode: Boolean,
    cartItems: List<SelectProduct>,
    onSaveClicked: () -> Unit,
    swipeRefreshState: SwipeRefreshState,
    searchQuery: String,
    onSearchValueChange: (String) -> Unit,
    onAddProductClicked: () -> Unit,
    products: LazyPagingItems<ProductPurchased>,
    onSelectedProductClicked: (String) -> Unit,
    onSelectedProductCancelled: (String) -> Unit,
    onEditProductClicked: (String) -> Unit,
    onDeleteProductClicked: (String) -> Unit,
    onProductSelected: (String) -> Unit,
    paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives this section all the height the Done button leaves, so the button
            // stays at the bottom however long the list grows.
            Column(Modifier.weight(1f)) {
                // An empty cart hides the heading as well as the strip, and outside selection mode
                // the cart is ignored entirely.
                if (selectionMode && cartItems.isNotEmpty()) {
                    Column {
                        Text(
                            text = "Selected products",
                            modifier = Modifier.padding(
                                start = 18.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 8.dp
                            ),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.subtitle1
                        )
                        // The strip's scroll position is remembered across recompositions, and
                        // SelectedProductItemsContent is called here to build the row's item
                        // content from the cart.
                        LazyRow(
                            state = rememberLazyListState(),
                            content = SelectedProductItemsContent(
                                cartItems,
                                onSelectedProductClicked,
                                onSelectedProductCancelled
                            )
                        )
                    }
                }

                Spacer(Modifier.height(10.dp))
                // The box is given searchQuery to display, and each edit is forwarded unchanged to
                // onSearchValueChange.
                SabiSearchBox(
                    Modifier.padding(
                        horizontal = 20.dp
                    ), searchQuery, "Search for product"
                ) { newValue ->
                    onSearchValueChange(newValue)
                }
                // Padding is applied before clickable, so the padded margin around the icon and
                // label is not part of the tap target.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 16.dp, end = 5.dp, bottom = 10.dp)
                        .clickable {
                            onAddProductClicked()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // With a null content description, accessibility services skip the icon and
                    // read only the label beside it.
                    Image(painter = painterResource(
                        id = R.drawable.ic_add_image),
                        modifier = Modifier.size(23.dp),
                        contentDescription = null)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Add new product",
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                // RefreshProductsHandler(products) supplies the pull-to-refresh action, while the
                // caller-owned swipeRefreshState controls whether the indicator shows.
                SwipeRefresh(swipeRefreshState,
                    onRefresh = RefreshProductsHandler(products),
                    content = {
                        ProductListContentBlock(
                            products,
                            selectionMode,
                            onEditProductClicked,
                            onDeleteProductClicked,
                            onProductSelected
                        )
                    }
                )
                // Paging reports a null mediator state when no RemoteMediator is in use; in that
                // case no load messages are drawn at all.
                val state = products.loadState.mediator
                state?.let {
                    // All three are emitted in order, so when refresh and append are both loading,
                    // two 2dp bars stack below the list; the prepend call always renders nothing
                    // because LoadStateMessage filters it out.
                    LoadStateMessage(LoadType.REFRESH, state.refresh)
                    LoadStateMessage(LoadType.PREPEND, state.prepend)
                    LoadStateMessage(LoadType.APPEND, state.append)
                }
            }
            if (selectionMode) {
                // The button is always shown in selection mode but stays disabled until at least
                // one product is in the cart.
                val isEnabled = cartItems.isNotEmpty()
                SabiButton(
                    Modifier.padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 10.dp
                    ),
                    text = "Done",
                    enabled = isEnabled,
                    onClick = onSaveClicked
                )
            }
        }
}

// Only refresh and append states show a progress bar or an error toast; network errors stay silent.
@Composable
private fun LoadStateMessage(type: LoadType, state: LoadState) {
    // This check is what silences prepend: any other type falls through with nothing drawn.
    if (type in listOf(LoadType.APPEND, LoadType.REFRESH)) {
        when(state) {
            is LoadState.Loading -> {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(2.dp)
                )
            }
            is LoadState.Error -> {
                val error = state.error
                // Connectivity failures pass this check without a toast and draw nothing else
                // either.
                if (error !is NetworkConnectivityException) {
                    // The context is read during composition because the LaunchedEffect body below
                    // is not composable and cannot read CompositionLocals.
                    val context = LocalContext.current
                    // Keying on the error object shows the toast once per distinct error;
                    // recompositions with the same error do not repeat it, while a new error
                    // instance starts the effect again.
                    LaunchedEffect(error) {
                        Toast.makeText(context, error.toErrorMessage(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> { }
        }
    }
}
