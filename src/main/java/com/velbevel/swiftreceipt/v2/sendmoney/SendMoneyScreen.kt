/*
 * Builds the send-money form screen: SendMoneyScreen connects a SendMoneyViewModel and a
 * NavHostController to the stateless SendMoneyContent, which lays out a Scaffold with a top bar
 * and the SendMoneyBody form. Field values come down from the model's state flows as FormField
 * objects that carry text and error. Field edits and clicks go back up through handler objects
 * built around the single onAction callback, which SendMoneyScreen routes either to the model or
 * to the navigator. Navigation that the model requests arrives separately through its actionEvent
 * flow, and a pin returned through the SavedStateHandle reaches the model once.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.lightOrange

@Composable
fun SendMoneyScreen(navController: NavHostController, model: SendMoneyViewModel = hiltViewModel(), handle: SavedStateHandle?) {

    // A pin handed back by the pin screen is consumed once and then cleared.
    handle?.getLiveData<String>("pin")?.also { pinLiveData ->
        val pin by pinLiveData.observeAsState()
        // The effect is keyed on the observed pin, so it restarts only when that value changes; a
        // null value does nothing.
        LaunchedEffect(pin) {
            pin?.also {
                model.onPinEntered(it)
                // The key is removed only after the model has received the pin, so the handoff
                // cannot be dropped.
                handle.remove<String>("pin")
            }
        }
    }

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves, so model-driven navigation is only handled while this screen is
    // shown.
    LaunchedEffect(Unit) {
        model.actionEvent.collect(ActionEventCollector(navController))
    }

    // Each collectAsState read subscribes this composable to one field flow, so an edit or a new
    // validation error recomposes the form with the latest text and error.
    SendMoneyContent(
        amount = model.amount.collectAsState().value,
        bankName  = model.bankName.collectAsState().value,
        accountNumber = model.accountNumber.collectAsState().value,
        description = model.description.collectAsState().value,
        onAction = { action ->
            when(action){
                // Back navigation and the saved-account route are handled here directly; field
                // changes and the send request are delegated to the model.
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
    // The switch state lives only in this composable, not in the model, and starts as false each
    // time the content enters composition.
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
            // Scaffold supplies content padding that accounts for the top bar, and that padding is
            // forwarded to the body as it.
            Scaffold(
                topBar = {
                    SendMoneyTopBar(onAction = onAction)
                },
            ) {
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

/**
 * The transfer form, joined from this screen's compiled pieces: the saved-account row and the
 * drop-down icon (ComposableSingletonsSendMoneyScreenKt) and the field, toggle and click handlers.
 */
@Composable
fun SendMoneyBody(
    amount: SendMoneyViewModel.FormField.Amount,
    onAction: (EventActions) -> Unit,
    accountNumber: SendMoneyViewModel.FormField.AccountNumber,
    description: SendMoneyViewModel.FormField.Description,
    toggleState: MutableState<Boolean>,
    bankName: SendMoneyViewModel.FormField.BankName,
    it: PaddingValues
) {
    // The Scaffold padding is applied before the 22dp side margin, so the form clears the top bar
    // and keeps its own inset.
    Column(
        modifier = Modifier
            .padding(it)
            .padding(horizontal = 22.dp)
    ) {
        Spacer(modifier = Modifier.height(25.dp))
        Row {
            Text("Saved accounts", modifier = Modifier.weight(1f))
            // Each click handler is remembered with onAction as its key, so the same instance is
            // reused across recompositions and rebuilt only if the callback changes.
            Text(
                "View all",
                modifier = Modifier.clickable(onClick = remember(onAction) { NavToSelectSavedAccountClick(onAction) }),
                style = MaterialTheme.typography.body2.copy(color = lightOrange)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The row always shows exactly three entries, each drawn by savedCardItem with its
            // index.
            items(3, itemContent = ComposableSingletonsSendMoneyScreenKt.savedCardItem)
        }
        Spacer(modifier = Modifier.height(25.dp))
        // The amount field uses a numeric keyboard and shows the error carried by its FormField.
        SabiTextField(
            value = amount.text,
            onValueChange = remember(onAction) { AmountChangedHandler(onAction) },
            label = "Enter amount",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            error = amount.error)
        Spacer(modifier = Modifier.height(10.dp))
        // The drop-down icon is only a trailing decoration here; the bank name is still typed and
        // sent through BankNameChangedHandler.
        SabiTextField(
            value = bankName.text,
            onValueChange = remember(onAction) { BankNameChangedHandler(onAction) },
            label = "Bank name",
            error = bankName.error,
            trailingIcon = ComposableSingletonsSendMoneyScreenKt.dropDownIcon)
        Spacer(modifier = Modifier.height(10.dp))
        SabiTextField(
            value = accountNumber.text,
            onValueChange = remember(onAction) { AccountNumberChangedHandler(onAction) },
            label = "Account number",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            error = accountNumber.error)
        Spacer(modifier = Modifier.height(10.dp))
        SabiTextField(
            value = description.text,
            onValueChange = remember(onAction) { DescriptionChangedHandler(onAction) },
            label = "Description",
            error = description.error)
        Spacer(modifier = Modifier.height(23.dp))
        Row {
            Text("Save this account", modifier = Modifier.weight(1f))
            // The handler is keyed on the same MutableState that SendMoneyClick receives, so a
            // toggle is visible when Send Money is pressed.
            Switch(
                checked = toggleState.value,
                onCheckedChange = remember(toggleState) { SaveToggleChangedHandler(toggleState) }
            )
        }
        // The weighted spacer takes the leftover height of the column and pushes the button toward
        // the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        SabiButton(
            text = "Send Money",
            onClick = remember(onAction, toggleState) { SendMoneyClick(onAction, toggleState) })
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewScreen() {
    // The preview uses default-constructed fields and a no-op callback, so it renders without a
    // view model or a navigator.
    SendMoneyContent(
        amount = SendMoneyViewModel.FormField.Amount(),
        bankName = SendMoneyViewModel.FormField.BankName(),
        accountNumber = SendMoneyViewModel.FormField.AccountNumber(),
        description = SendMoneyViewModel.FormField.Description(),
        onAction = {}
    )
}
