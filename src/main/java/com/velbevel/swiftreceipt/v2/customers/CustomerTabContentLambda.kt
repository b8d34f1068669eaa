/*
 * Builds the body of the customers tab: a search box, an "Add new customer" row, a pull-to-refresh
 * paged customer list, and feedback for the paging remote mediator's loads. The caller owns all
 * state (query text, list scroll state, swipe refresh state and the paged items) and receives
 * query edits, add requests and customer clicks through callbacks. After the list, the mediator's
 * refresh and append states are checked on every recomposition. Loading shows a thin progress bar,
 * and errors show a toast unless they are NetworkConnectivityException.
 */
package com.velbevel.swiftreceipt.v2.customers

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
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
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.toErrorMessage

/**
 * Stateless by design, so every value it shows comes in as a parameter and every user action goes
 * out through a lambda.
 */
@Composable
fun CustomerTabContentBody(
    paddingValues: PaddingValues,
    searchQuery: String,
    onSearchQueryValueChanged: (String) -> Unit,
    swipeRefreshState: SwipeRefreshState,
    customerList: LazyPagingItems<Customer>,
    onAddCustomer: () -> Unit,
    state: LazyListState,
    onCustomerClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Gap above the search box, inside the full-size column.
        Spacer(modifier = Modifier.height(10.dp))
        // search box
        SabiSearchBox(
            modifier = Modifier.padding(horizontal = 20.dp),
            searchText = searchQuery,
            searchHint = "Search for customer by name or phone number",
            onValueChange = onSearchQueryValueChanged
        )

        // add new customer
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 5.dp, top = 16.dp, bottom = 10.dp)
                .clickable { },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add_image),
                contentDescription = null,
                modifier = Modifier.size(23.dp, 23.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The add callback is bound to this text alone, not to the icon beside it.
            Text(
                text = "Add new customer",
                modifier = Modifier.clickable(onClick = onAddCustomer),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle2
            )
        }

        // Only the list sits inside SwipeRefresh, so the pull gesture works over the list area and
        // not over the search box. The refresh handler is built from the same customerList that
        // the list displays.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = RefreshCustomersAction(customerList),
        ) {
            // Receives the caller's LazyListState, so scroll position survives recomposition and
            // stays under the caller's control.
            CustomerTabContentList(
                state = state,
                customerList = customerList,
                onCustomerClicked = onCustomerClicked
            )
        }

        // handle customerList mediator loadState, once for each of the mediator's load types
        if (customerList.loadState.mediator != null) {
            run {
                // The mediator states are null when the pager has no remote mediator, so nothing
                // below is shown in that case.
                customerList.loadState.mediator?.let { mediator ->
                    listOf(
                        LoadType.REFRESH to mediator.refresh,
                        LoadType.PREPEND to mediator.prepend,
                        LoadType.APPEND to mediator.append
                    ).forEach { (loadType, loadState) ->
                        if (loadType in listOf(LoadType.APPEND, LoadType.REFRESH)) {
                            // PREPEND was filtered out above, so only refresh and append can add a
                            // bar or a toast. For example, if refresh is Loading and append is
                            // Error, one bar and one toast appear. If both are Loading, two bars
                            // stack.
                            when (loadState) {
                                is LoadState.Error -> {
                                    val error = loadState.error
                                    // Connectivity failures are left silent here.
                                    if (error !is NetworkConnectivityException) {
                                        // Read during composition because LaunchedEffect's block
                                        // is not a composable scope and cannot access
                                        // CompositionLocals.
                                        val context = LocalContext.current
                                        val message = error.toErrorMessage()
                                        // Keyed on the error object, so the toast shows once per
                                        // distinct error rather than on every recomposition. A new
                                        // error instance relaunches it.
                                        LaunchedEffect(error) {
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }
                                is LoadState.Loading -> LinearProgressIndicator(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(2.dp)
                                )
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
