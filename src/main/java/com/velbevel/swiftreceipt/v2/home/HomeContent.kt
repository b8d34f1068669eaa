/*
 * Builds the home screen as a Scaffold whose bottom tab bar drives a nested NavHost with its own
 * controller, kept apart from the mainNavController passed in. Tab items and the start destination
 * both come from HomeViewModel's viewState. Each tab click reports its route through onTabClicked
 * and then navigates the inner controller. Every tab screen is given mainNavController rather than
 * the inner controller, so any navigation those screens perform goes through the outer graph.
 */
package com.velbevel.swiftreceipt.v2.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navArgument
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.background
import com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel
import com.velbevel.swiftreceipt.v2.customers.CustomerTabScreen
import com.velbevel.swiftreceipt.v2.products.ProductListScreen
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel
import com.velbevel.swiftreceipt.v2.receipt.ReceiptScreen
import com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel
import com.velbevel.swiftreceipt.v2.wallet.WalletScreen

/**
 * Passes a fresh controller and a no-op tab callback, but the model still defaults to
 * hiltViewModel(), so this only renders inside a Hilt-enabled ViewModelStoreOwner.
 */
@Composable
fun HomeContentPreview() {
    HomeContent(
        mainNavController = rememberNavController(),
        onTabClicked = {  },
    )
}

@Composable
fun HomeContent(
    model: HomeViewModel = hiltViewModel(),
    mainNavController: NavHostController,
    onTabClicked: (String) -> Unit
) {
    // Remembered so it survives recomposition; it holds only the tab back stack and is what the
    // NavHost below and the bar's selection logic both observe.
    val bottomBarNavController = rememberNavController()
    val viewState = model.viewState
    QuickReceiptTheme {
        Scaffold(
            bottomBar = {
                BottomNavigation(
                    backgroundColor = background
                ) {
                    // Collecting the entry as state recomposes the bar on every inner navigation,
                    // so the selected flags below are recomputed when the tab changes.
                    val navBackStackEntry by bottomBarNavController.currentBackStackEntryAsState()
                    val currentDestination = navBackStackEntry?.destination
                    // Each tab route must match a route declared in the NavHost below ("receipts",
                    // "invoice", "customers", "products" or "wallet"), or navigate throws for an unknown
                    // destination.
                    viewState.tabItems.forEach {
                        // A tab is selected when its route appears anywhere in the current destination's hierarchy
                        val selected = currentDestination?.hierarchy?.any { destination ->
                            destination.route == it.route
                        } == true
                        BottomNavigationItem(
                            selected = selected,
                            onClick = {
                                bottomBarNavController.navigate(it.route) {
                                    // The options lambda runs synchronously while navigate builds
                                    // its NavOptions, so the callback fires before the destination
                                    // changes, and it fires on every tap, including a tap on the
                                    // tab that is already selected.
                                    onTabClicked(it.route)
                                    // Popping to the graph's start destination keeps the stack at
                                    // most start plus one tab. For example, with start "receipts"
                                    // and "customers" showing, tapping "products" pops customers
                                    // and saves its state, leaving receipts, products.
                                    popUpTo(bottomBarNavController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Re-tapping the visible tab reuses the top entry instead of
                                    // pushing a duplicate.
                                    launchSingleTop = true
                                    // Restores state saved by an earlier popUpTo for this route,
                                    // so a returning tab reappears as it was left.
                                    restoreState = true
                                }
                            },
                            icon = {
                                Icon(painter = painterResource(id = it.iconRes), contentDescription = null)
                            },
                            label = {
                                Text(text = it.title, maxLines = 1)
                            },
                            selectedContentColor = MaterialTheme.colors.primary,
                            unselectedContentColor = MaterialTheme.colors.primaryVariant
                        )
                    }
                }
            },
        ) { innerPadding ->
            NavHost(
                navController = bottomBarNavController,
                startDestination = viewState.startDestination,
                modifier = Modifier.padding(innerPadding)
            ) {
                // Receipts and invoice share ReceiptScreen and ReceiptViewModel; the isReceipt
                // value passed directly to the screen is what separates the two.
                composable(
                    route = "receipts",
                    arguments = listOf(navArgument("isReceipt") {
                        type = NavType.BoolType
                        defaultValue = true
                    })
                ) {
                    // hiltViewModel here is scoped to this destination's back stack entry, so
                    // receipts and invoice each get their own ReceiptViewModel instance, kept
                    // while the entry or its saved state lives.
                    val receiptViewModel = hiltViewModel<ReceiptViewModel>()
                    ReceiptScreen(
                        viewModel = receiptViewModel,
                        navController = mainNavController,
                        isReceipt = true
                    )
                }
                composable(
                    route = "invoice",
                    arguments = listOf(navArgument("isReceipt") {
                        type = NavType.BoolType
                        defaultValue = false
                    })
                ) {
                    val invoiceViewModel = hiltViewModel<ReceiptViewModel>()
                    ReceiptScreen(
                        viewModel = invoiceViewModel,
                        navController = mainNavController,
                        isReceipt = false
                    )
                }
                composable("customers") {
                    val customerListViewModel = hiltViewModel<CustomerListViewModel>()
                    CustomerTabScreen(
                        viewModel = customerListViewModel,
                        navController = mainNavController
                    )
                }
                composable("products") {
                    val productListViewModel = hiltViewModel<ProductListViewModel>()
                    // selectionMode is fixed to false for the tab; any other use of
                    // ProductListScreen chooses its own value.
                    ProductListScreen(
                        viewModel = productListViewModel,
                        navController = mainNavController,
                        selectionMode = false
                    )
                }
                composable("wallet") {
                    // Unlike the other tabs, no view model is obtained here; the screen receives
                    // only the outer controller.
                    WalletScreen(navController = mainNavController)
                }
            }
        }
    }
}
