/*
 * Shows one customer's details. CustomerDetailsScreen reads the customer from the view model's
 * state flow and forwards user actions to view-model calls. A separate collector turns each action
 * the view model emits into a back pop, a toast or a navigation to another route.
 * CustomerDetailsContent is stateless: it takes plain strings and a callback, so the preview can
 * render it with fixed sample values. Inside it, a Scaffold places the app bar above a scrollable
 * body that lists only non-empty fields.
 */
package com.velbevel.swiftreceipt.v2.customers

import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import kotlinx.coroutines.flow.collect

/**
 * Fixed sample values only; the callback ignores every action.
 */
@Composable
fun CustomerDetailsContentPreview() {
    CustomerDetailsContent(
        name = "Jane Doe",
        email = "jane.doe@mail.example",
        phone = "08000000000",
        address = "12 Sample Street, Example Avenue",
        additionalInfo = "Has an allergy for peas",
        onAction = {}
    )
}

@Composable
fun CustomerDetailsScreen(
    viewModel: CustomerDetailsViewModel,
    navController: NavHostController
) {

    // Read here during composition because a composition local cannot be read inside the effect's
    // coroutine, where the toast needs a context.
    val context = LocalContext.current

    // The overload without an initial value applies to a StateFlow, and each new customer value
    // recomposes the screen.
    val state = viewModel.customerDetails
        .collectAsState()


    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.actionState.collect { actionState ->
            when (actionState) {
                is CustomerDetailsViewModel.ActionState.GoBack -> navController.popBackStack()
                is CustomerDetailsViewModel.ActionState.ShowMessage ->
                    Toast.makeText(context, actionState.message, Toast.LENGTH_SHORT).show()
                is CustomerDetailsViewModel.ActionState.ShowDeleteConfirmation ->
                    navController.navigate("confirm_customer_deletion/${actionState.customerId}")
                is CustomerDetailsViewModel.ActionState.NavigateToEditCustomer ->
                    navController.navigate("add_new_contact?CustomerId=${actionState.customerId}")
            }
        }
    })
    // Each field below is read from this snapshot, so an update to the flow re-runs the mapping.
    val customer = state.value

    CustomerDetailsContent(
        name = customer.name,
        email = customer.email.orEmpty(),
        phone = customer.phoneNo.orEmpty(),
        address = customer.address.orEmpty(),
        additionalInfo = "",
        onAction = {
            when (it) {
                // Each tap only notifies the view model; any navigation happens later, when the
                // collector above receives the action state the view model emits.
                CustomerDetailsAction.GoBack -> viewModel.onBackPressed()
                CustomerDetailsAction.OnDeleteClicked -> viewModel.onDeleteClicked()
                CustomerDetailsAction.OnEditClicked -> viewModel.onEditClicked()
            }
        }
    )
}

@Composable
fun CustomerDetailsContent(
    name: String,
    email: String,
    phone: String,
    address: String,
    additionalInfo: String,
    onAction: (CustomerDetailsAction) -> Unit
) {
    QuickReceiptTheme {
        // Remembered so the scroll position survives recomposition of the body.
        val scrollState = rememberScrollState()
        Box(
            Modifier.fillMaxHeight().fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            Scaffold(topBar = {
                CustomerDetailsAppBar(name = name, onAction = onAction)
            }, content = {
                CustomerDetailsBody(
                    scrollState,
                    name,
                    email,
                    phone,
                    address,
                    additionalInfo
                )
            })
        }
    }
}

/**
 * The customer's details as label/value rows in a scrollable column; empty values are left out.
 */
@Composable
private fun CustomerDetailsBody(
    scrollState: ScrollState,
    name: String,
    email: String,
    phone: String,
    address: String,
    additionalInfo: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp)
    ) {
        // Rows keep this fixed order, and blank values are filtered out. For example, with email
        // "" and phone "08000000000", the rows are Name, Phone number and so on, with no Email
        // row. A value of only spaces is not empty, so it still shows.
        listOf(
            "Name" to name,
            "Email address" to email,
            "Phone number" to phone,
            "Address" to address,
            "Additional information" to additionalInfo
        ).filter { it.second.isNotEmpty() }.forEach { (label, value) ->
            Text(
                text = label,
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.caption
            )
            // The value sits directly under its caption label, and the top padding on the label
            // separates one pair from the next.
            Text(text = value, style = MaterialTheme.typography.body1)
        }
    }
}
