/*
 * Shows a searchable, period-filtered, paged list of documents whose noun comes from the view
 * model, with one bottom sheet that holds either a time filter or per-item actions.
 * YourReceiptsScreen reads the view model's state flows and pager and passes plain values and
 * callbacks down to YourReceiptsContent. YourReceiptsContent keeps only UI state: which sheet to
 * show, the scaffold state and a coroutine scope. The sheet is opened and closed through
 * openBottomSheet and closeBottomSheet, which launch the suspend animations on that scope. The
 * remote mediator's refresh and append states drive a thin progress bar or an error toast.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.velbevel.swiftreceipt.NetworkConnectivityException
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiSearchBox
import com.velbevel.swiftreceipt.components.TimeFilterBottomSheet
import com.velbevel.swiftreceipt.components.TimeFilterPeriod
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.toErrorMessage
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalPagingApi::class, ExperimentalMaterialApi::class,
    ExperimentalFoundationApi::class
)
@Composable
fun YourReceiptsScreen(
    viewModel: ReceiptListViewModel = hiltViewModel(),
    onEditClicked: (Receipt) -> Unit,
    onRegenerateClicked: (Receipt) -> Unit,
    onBackClicked: () -> Unit
) {

    QuickReceiptTheme {

        // Each collectAsState().value reads the flow's current value and subscribes this
        // composition, so a new emission recomposes the screen with fresh arguments.
        val searchQuery = viewModel.searchQuery.collectAsState().value
        val selectedFilterPeriod = viewModel.dateQuery.collectAsState().value
        // Although named isInvoice, this flow supplies the string used as the document noun; for
        // example "Invoice" gives the title "Your Invoices" and the hint "Search for Invoice".
        val screenTitle = viewModel.isInvoice.collectAsState().value

        val receipts: LazyPagingItems<Receipt> =
            viewModel.receiptPager.collectAsLazyPagingItems()

        val selectedReceipt = viewModel.selectedReceipt.collectAsState().value

        YourReceiptsContent(
            screenTitle = screenTitle,
            searchQuery = searchQuery,
            dateQuery = selectedFilterPeriod,
            selectedReceipt = selectedReceipt,
            onSearchValueChanged = { viewModel.filterReceipts(it) },
            onFilterPeriodChanged = { viewModel.filterReceipts(it) },
            receipts = receipts,
            onReceiptClicked = { viewModel.onReceiptClicked(it) },
            onEditClicked = onEditClicked,
            onRegenerateClicked = onRegenerateClicked,
            onDeleteClicked = { viewModel.onDeleteClicked(it) },
            onBackClicked = onBackClicked
        )

    }
}

@Composable
fun YourReceiptsContentPreview() {
    // No view model is passed, so the default hiltViewModel() supplies it.
    YourReceiptsScreen(
        onEditClicked = {},
        onRegenerateClicked = {},
        onBackClicked = {}
    )
}


@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun YourReceiptsContent(
    screenTitle: String,
    searchQuery: String,
    dateQuery: TimeFilterPeriod,
    selectedReceipt: Receipt,
    onSearchValueChanged: (String) -> Unit,
    onFilterPeriodChanged: (TimeFilterPeriod) -> Unit,
    receipts: LazyPagingItems<Receipt>,
    onReceiptClicked: (Receipt) -> Unit,
    onEditClicked: (Receipt) -> Unit,
    onRegenerateClicked: (Receipt) -> Unit,
    onDeleteClicked: (Receipt) -> Unit,
    onBackClicked: () -> Unit
){
    // Held in remembered state so the chosen sheet survives recomposition; it starts as
    // TimeFilter, and within this function only the filter button sets it again.
    val bottomSheetContent = remember {
        mutableStateOf(BottomSheetType.TimeFilter)
    }
    // The sheet starts collapsed, and with sheetPeekHeight of 0 it stays fully hidden until
    // expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    val scope = rememberCoroutineScope()
    val swipeRefreshState = rememberSwipeRefreshState(false)

    val listState = rememberLazyListState()

    // Enabled only while the sheet is expanded, so Back first collapses the sheet; when it is
    // collapsed, Back falls through to the next handler.
    BackHandler(enabled = scaffoldState.bottomSheetState.isExpanded) {
        scope.launch { scaffoldState.bottomSheetState.collapse() }
    }

    BottomSheetScaffold(
        topBar = {
            SabiAppBar(
                title = "Your ${screenTitle}s",
                showMoreIcon = false,
                menuAction = {
                    TextButton(onClick = {
                        bottomSheetContent.value = BottomSheetType.TimeFilter
                        openBottomSheet(scope, scaffoldState)
                    }) {
                        // The button's label is the title of the period currently applied, so it
                        // updates whenever the view model emits a new period.
                        Text(text = dateQuery.title)
                    }
                },
                onIconClicked = onBackClicked
            )
        },
        sheetContent = {
            when(bottomSheetContent.value) {
                // Choosing a period goes straight to the view model and leaves the sheet open;
                // only close and custom-date selection collapse it.
                BottomSheetType.TimeFilter -> {
                    TimeFilterBottomSheet(
                        onCloseClicked = { closeBottomSheet(scope, scaffoldState) },
                        onCustomDateSelected = { closeBottomSheet(scope, scaffoldState) },
                        onPeriodSelected = onFilterPeriodChanged
                    )
                }
                // Each action first launches the collapse and then calls its callback at once,
                // without waiting for the animation to finish, so navigation can start while the
                // sheet is still closing.
                BottomSheetType.ReceiptAction -> {
                    ReceiptChangesBottomSheet(
                        receipt = selectedReceipt,
                        title = screenTitle,
                        onEditClicked = {
                            closeBottomSheet(scope, scaffoldState)
                            onEditClicked(it)
                        },
                        onRegenerateClicked = {
                            closeBottomSheet(scope, scaffoldState)
                            onRegenerateClicked(it)
                        },
                        onDeleteClicked = {
                            closeBottomSheet(scope, scaffoldState)
                            onDeleteClicked(it)
                        },
                        onCloseClicked = { closeBottomSheet(scope, scaffoldState) }
                    )
                }
            }
        },
        sheetPeekHeight = 0.dp,
        scaffoldState = scaffoldState
    ) {

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            SabiSearchBox(
                modifier = Modifier.padding(horizontal = 20.dp),
                searchText = searchQuery,
                searchHint = "Search for $screenTitle",
                onValueChange = onSearchValueChanged
            )
            Spacer(modifier = Modifier.height(24.dp))

            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {}
            ) {
                // The list receives the mutable sheet-type state together with the scope and
                // scaffold state; apart from the filter button, this is the only code here that
                // can switch the sheet to ReceiptAction.
                ReceiptListContent(
                    listState,
                    receipts,
                    bottomSheetContent,
                    onReceiptClicked,
                    scope,
                    scaffoldState
                )

            }

            // itemCount is also zero before the first page arrives, so this message can show
            // together with the refresh progress bar.
            if (receipts.itemCount == 0){
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // align(Center) on the child overrides the Box's TopStart alignment, centring
                    // the text across the full width.
                    Text(
                        text = "No matching documents",
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Only refresh and append states are reported; prepend is ignored
            receipts.loadState.mediator?.apply {
                // mediator is null when the pager has no RemoteMediator, and then no load state is
                // shown here; refresh and append are handled in separate when blocks, so both bars
                // can appear at once.
                when{
                    this.refresh is LoadState.Loading -> {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp)
                        )

                    }
                    // Network-connectivity failures stay silent, and any other refresh error
                    // produces a toast. The repeated casts are needed because refresh is a
                    // property from another module, which Kotlin will not smart-cast.
                    refresh is LoadState.Error -> {
                        if (((refresh as LoadState.Error).error !is NetworkConnectivityException)){
                            val error = (refresh as LoadState.Error).error
                            // The context is read here in composition because CompositionLocals
                            // cannot be read inside the LaunchedEffect coroutine.
                            val context = LocalContext.current
                            // Keying on the error object shows the toast once per distinct failure
                            // instead of on every recomposition while the error state persists.
                            LaunchedEffect(error) {
                                Toast.makeText(context, error.toErrorMessage(), Toast.LENGTH_SHORT).show()
                            }
                        }

                    }
                }
                when{
                    // Append loading shows a second bar, placed below any refresh bar, while the
                    // next page is fetched.
                    append is LoadState.Loading -> {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp))
                    }
                    // Uses the same rule as refresh: only errors that are not
                    // NetworkConnectivityException are toasted, once per error object.
                    append is LoadState.Error -> {
                        if (((append as LoadState.Error).error !is NetworkConnectivityException)){
                            val error = (append as LoadState.Error).error
                            val context = LocalContext.current
                            LaunchedEffect(error) {
                                Toast.makeText(context, error.toErrorMessage(), Toast.LENGTH_SHORT).show()
                            }
                        }

                    }
                }
            }

        }

    }
}

/**
 * The collapse is launched without being awaited, so callers return at once; if the scope is
 * cancelled because the composable leaves composition, the animation stops with it.
 */
@OptIn(ExperimentalMaterialApi::class)
fun closeBottomSheet(
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
){
    scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
}

/**
 * Expands the sheet on the given scope; callers set the sheet type first, so the sheet opens
 * already showing the chosen content.
 */
@OptIn(ExperimentalMaterialApi::class)
fun openBottomSheet(
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
){
    scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
}
