/*
 * Builds the Compose screen for adding a bank account. AddBankAccountScreen turns the view model's
 * state flows into Compose state, passes the values to the stateless AddBankAccountContent, and
 * sends each AddBankAccountAction it emits back to the matching view model method. A separate
 * action flow is collected once and handed to AddBankAccountActionCollector, together with the
 * navigation controller, a coroutine scope and the scaffold state. The content wraps a Scaffold
 * with a top bar and a body, and lays a progress bar over it while loading.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun AddBankAccountScreen(
    viewModel: AddBankAccountViewModel,
    navController: NavHostController,
) {
    // Each collectAsState causes a recomposition when its flow emits, so the form fields shown
    // follow the view model's latest values.
    val loadingState by viewModel.loadingState.collectAsState()
    val accountName by viewModel.accountName.collectAsState()
    val accountNumber by viewModel.accountNumber.collectAsState()
    val bankName by viewModel.bankName.collectAsState()
    val accountDesc by viewModel.accountDesc.collectAsState()

    val scaffoldState = rememberScaffoldState()
    // This scope is tied to the composition, so anything the collector launches in it is cancelled
    // when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this collection starts once when the screen enters composition and stops when
    // it leaves. Later recompositions do not restart it, so actions are not collected twice.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.actionState.collect(AddBankAccountActionCollector(navController, coroutineScope, scaffoldState))
    })

    AddBankAccountContent(
        scaffoldState,
        isLoading = loadingState,
        bankName = bankName,
        accountName = accountName,
        accountNumber = accountNumber,
        accountDesc = accountDesc,
        onAction = {
            when (it) {
                AddBankAccountAction.AddBankAccountClicked -> viewModel.onAddBankAccountClicked()
                AddBankAccountAction.GoBack -> {
                    viewModel.onBackPressed()
                }
                AddBankAccountAction.SelectBank -> {
                    viewModel.onSelectBank()
                }
                is AddBankAccountAction.FormFieldChanged -> {
                    // FormFieldChanged carries the new text in s and the field it belongs to.
                    viewModel.onFormFieldChanged(it.s, it.field)
                }
            }
        }
    )
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun AddBankAccountContent(
    scaffoldState: ScaffoldState,
    isLoading: Boolean = false,
    bankName: AddBankAccountViewModel.FormField.BankName,
    accountName: AddBankAccountViewModel.FormField.AccountName,
    accountNumber: AddBankAccountViewModel.FormField.AccountNumber,
    accountDesc: AddBankAccountViewModel.FormField.AccountDescription,
    onAction: (AddBankAccountAction) -> Unit
) {
    QuickReceiptTheme {
        // This value can be null when no keyboard controller is available. The body receives it as
        // given.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembering the scroll state keeps the body's scroll position across recompositions.
        val scrollState = rememberScrollState()

        // The Box stacks its children, so the progress indicator declared after the Scaffold is
        // drawn on top of it.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()) {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = { AddBankAccountTopBar(onAction) },
                content = {
                    AddBankAccountBody(
                        it,
                        scrollState,
                        bankName,
                        isLoading,
                        onAction,
                        accountNumber,
                        accountName,
                        accountDesc,
                        keyboardController
                    )
                }
            )

            // The form stays composed under the indicator while loading.
            if (isLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
    }
}


@Composable
@Preview(name = "My Card")
fun PreviewAddBankAccount() {
    // Default-constructed form fields and a no-op onAction let the preview render without a view
    // model.
    AddBankAccountContent(
        scaffoldState = rememberScaffoldState(),
        isLoading = false,
        bankName = AddBankAccountViewModel.FormField.BankName(),
        accountName = AddBankAccountViewModel.FormField.AccountName(),
        accountNumber = AddBankAccountViewModel.FormField.AccountNumber(),
        accountDesc = AddBankAccountViewModel.FormField.AccountDescription(),
        onAction = {}
    )
}
