/*
 * Registers the customer destinations on a navigation graph: a customer list opened for selection,
 * a details screen, a delete confirmation sheet and a nested new_customer graph. Each destination
 * gets its view model from Hilt. In the nested graph, the form, the country picker and the contact
 * sheet also each fetch AddCustomerSharedViewModel from the parent entry, so they can pass data
 * through it. The form sends the user to the country picker or the contact sheet. Those write
 * their pick into the shared view model, and the form reads it back when it returns. The delete
 * sheet reacts to a stream of actions from its view model.
 */
package com.velbevel.swiftreceipt.v2.customers

import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.bottomSheet
import com.velbevel.swiftreceipt.components.SabiAlertBottomSheetContent
import com.velbevel.swiftreceipt.components.SelectContactContent
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.rememberParentEntry
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryScreen
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel

/**
 * Adds the customer destinations to this [NavGraphBuilder].
 */
fun NavGraphBuilder.customerModuleGraph(navController: NavHostController) {

    // The route's only path argument is isReceipt. Because isSelection is not in the route, it
    // always takes its default value of true.
    composable(
        route = "selectCustomer/{isReceipt}",
        // Marks the customer list as opened for selection (the entry's arguments are a copy, so
        // the flag is declared here, where the view model's saved state reads it).
        arguments = listOf(navArgument("isSelection") {
            type = NavType.BoolType
            defaultValue = true
        })
    ) {
        val viewModel: CustomerListViewModel = hiltViewModel()
        CustomerTabScreen(
            viewModel = viewModel,
            navController = navController
        )
    }

    // No argument list is given, so CustomerId is read as a string path segment:
    // customer_details_route/42 yields "42".
    composable(
        "customer_details_route/{CustomerId}"
    ) {
        val viewModel: CustomerDetailsViewModel = hiltViewModel()
        CustomerDetailsScreen(viewModel, navController)
    }

    // Shown as a sheet over the current destination. Dismissing pops just the sheet, while
    // confirming hands the work to the view model, whose actions decide where the user ends up.
    bottomSheet(
        route = "confirm_customer_deletion/{CustomerId}"
        ) {
        val context = LocalContext.current
        val viewModel: DeleteCustomerViewModel = hiltViewModel()

        // Keyed on Unit, so collection starts once when the sheet enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.actionState.collect { action ->
                when (action) {
                    DeleteCustomerViewModel.ActionState.NavToHome -> {
                        // Pops back to home but keeps home itself on the stack. If home is not on
                        // the back stack, nothing is popped and the call returns false.
                        navController.popBackStack("home", inclusive = false)
                    }

                    is DeleteCustomerViewModel.ActionState.ShowMessage -> {
                        // Uses the context captured during composition, since the collector runs
                        // outside the composable body.
                        Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
                    }

                    else -> Unit
                }
            }
        }
        SabiAlertBottomSheetContent(
            title = "Delete customer",
            description = "Are you sure you want to delete this customer?",
            dismissAction = {
                navController.popBackStack()
            },
            confirmAction = {
               viewModel.onDeleteConfirmed()
            }
        )
    }

    // Navigating to new_customer opens the form with no query values, so CustomerId is absent and
    // every flag keeps its default of false.
    navigation(
        route = "new_customer",
        startDestination = "add_new_contact?CustomerId={CustomerId}&isReceipt={isReceipt}&isFromSelection={isFromSelection}&isFromForm={isFromForm}"
    ) {
        composable(
            route = "add_new_contact?CustomerId={CustomerId}&isReceipt={isReceipt}&isFromSelection={isFromSelection}&isFromForm={isFromForm}",
            arguments = listOf(
                navArgument("CustomerId") {
                    type = NavType.StringType
                    // Nullable with no default, so the form can be reached without any CustomerId
                    // at all.
                    nullable = true
                },
                navArgument("isReceipt") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("isFromSelection") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("isFromForm") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )

        ){ backStackEntry ->
            val viewModel: AddCustomerViewModel = hiltViewModel()
            // Shared with the other destinations of this nested graph.
            val sharedViewModel: AddCustomerSharedViewModel = ViewModelProvider(
                backStackEntry.rememberParentEntry(
                    navController
                )
            ).get(AddCustomerSharedViewModel::class.java)

            // Applies the country kept in the shared view model.
            viewModel.onCountrySelected(sharedViewModel.selectedCountry)

            // Keyed on Unit, so this starts once per entry into composition. The onCountrySelected
            // call above runs again on every recomposition. A number picked on the selectContact
            // sheet fills the phone field, and the name field when the contact has a name.
            LaunchedEffect(Unit) {
                // Null is skipped, so the fields change only when an actual contact arrives.
                sharedViewModel.selectedPhoneNumber.collect { contact ->
                    contact ?: return@collect
                    viewModel.onFormFieldChanged(contact.phoneNumber, AddCustomerViewModel.FormField.Phone())
                    if (contact.name.isNotEmpty()) {
                        viewModel.onFormFieldChanged(contact.name, AddCustomerViewModel.FormField.Name())
                    }
                }
            }



            // Both callbacks leave the form but stay inside new_customer, so the shared view model
            // survives the trip and the form sees the result when it comes back. The contact is
            // loaded into the shared view model before navigating, because the selectContact sheet
            // reads it with getSelectedContact as it composes.
            AddCustomerScreen(
                viewModel = viewModel,
                navController = navController,
                onNavigateToSelectCountry = {
                    navController.navigate("new_customer/SelectCountry")
                },
                onNavigateToSelectPhoneNumber = { selectedContact ->
                    sharedViewModel.loadContact(selectedContact)
                    navController.navigate("selectContact")
                }
            )
        }
        // The route carries the new_customer/ prefix, which matches the navigate call made by the
        // form.
        composable("new_customer/SelectCountry") { backStackEntry ->
            val viewModel: SelectCountryViewModel =
                hiltViewModel<SelectCountryViewModel>()

            val sharedViewModel: AddCustomerSharedViewModel = ViewModelProvider(
                backStackEntry.rememberParentEntry(
                    navController
                )
            ).get(AddCustomerSharedViewModel::class.java)

            // The picked country only goes into the shared view model here. The form applies it on
            // its next composition.
            SelectCountryScreen(viewModel, ComposeActivityNavigationInterOp(navController), onCountrySelected = { selectedCountry ->
                sharedViewModel.onCountrySelected(selectedCountry)
            })
        }

        // Declared inside the nested graph, so it resolves the same shared view model as the form.
        bottomSheet(
            route = "selectContact",
        ) { backStackEntry ->

            val sharedViewModel: AddCustomerSharedViewModel = ViewModelProvider(
                backStackEntry.rememberParentEntry(
                    navController
                )
            ).get(AddCustomerSharedViewModel::class.java)

            // Picking a number stores it in the shared view model first and then pops. That
            // returns to the form, where the collector fills the phone and name fields.
            SelectContactContent(
                onCloseClicked = {
                    navController.popBackStack()
                },
                contact = sharedViewModel.getSelectedContact(),
                onPhoneNumberClicked = { selectedNumber ->
                    sharedViewModel.onContactSelected(selectedNumber)
                    navController.popBackStack()
                },
            )
        }


    }
}
