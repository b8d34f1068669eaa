package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

/**
 * With a null handle there is nowhere to read a pin from, so no pin is processed.
 */
@Composable
fun SendMoneyScreen(navController: NavHostController, model: SendMoneyViewModel = hiltViewModel(), handle: SavedStateHandle?) {

    // A pin handed back by the pin screen is consumed once and then cleared.
    handle?.getLiveData<String>("pin")?.also { pinLiveData ->
        val pin by pinLiveData.observeAsState()
        // Keyed on the pin value, so the effect reruns for each new pin delivered; a null value,
        // before any pin arrives, does nothing.
        LaunchedEffect(pin) {
            pin?.also {
                model.onPinEntered(it)
                handle.remove<String>("pin")
            }
        }
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.actionEvent.collect(ActionEventCollector(navController))
    }

    SendMoneyContent(
        amount = model.amount.collectAsState().value,
        bankName  = model.bankName.collectAsState().value,
        accountNumber = model.accountNumber.collectAsState().value,
        description = model.description.collectAsState().value,
        onAction = { action ->
            when(action){
                EventActions.GoBack -> navController.popBackStack()
                is EventActions.OnFormFieldChanged -> model.onFormFieldChanged(action.value ,action.form)
                is EventActions.OnSendMoney -> model.onContinueClicked()
                EventActions.NavToSelectSavedAccountScreen -> navController.navigate("select_saved_account")
            }
        }
    )
}

@Composable
fun SendMoneyContent(
    amount: SendMoneyViewModel.FormField.Amount,
    bankName: SendMoneyViewModel.FormField.BankName,
    accountNumber: SendMoneyViewModel.FormField.AccountNumber,
    description: SendMoneyViewModel.FormField.Description,
    onAction: (EventActions) -> Unit){
    // The toggle is held only in this composition, not in the view model, so it starts false each
    // time this content is first composed.
    val saveAccountToggle = remember {
        mutableStateOf(false)
    }
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                topBar = {
                    SendMoneyTopBar(
                        onFinish = {
                            onAction(EventActions.GoBack)
                        }
                    )
                },
            ) {
                // The Scaffold content padding is passed as `it`, so the body can avoid drawing
                // under the top bar.
                SendMoneyBody(
                    amount = amount,
                    onAction = onAction,
                    accountNumber = accountNumber,
                    description = description,
                    toggleState = saveAccountToggle,
                    bankName = bankName,
                    it = it
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun PreviewScreen() {
    // Default fields and a no-op callback let the preview render without a view model or
    // navigation.
    SendMoneyContent(
        amount = SendMoneyViewModel.FormField.Amount(),
        bankName = SendMoneyViewModel.FormField.BankName(),
        accountNumber = SendMoneyViewModel.FormField.AccountNumber(),
        description = SendMoneyViewModel.FormField.Description(),
        onAction = {}
    )
}
