/*
 * Builds the add-money-by-card screen by wiring an AddFundViaCardViewModel to a stateless content
 * composable. The entry point turns each form field's StateFlow into Compose state and sends
 * EventActions from the UI either to the view model or to the nav controller. It collects the view
 * model's action events into an AddMoneyViaCardNavigator, which handles navigation. It also
 * forwards a "pin" returned through a SavedStateHandle to the view model. The content composable
 * holds only the save-card toggle and lays out a themed Scaffold with a top bar and a body.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel.FormField
import kotlinx.coroutines.flow.collect

@Composable
fun AddMoneyViaCardScreen(
    navController: NavHostController,
    model: AddFundViaCardViewModel = hiltViewModel(),
    handle: SavedStateHandle?
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // When handle is null, pinValue is null and the whole pin path is skipped.
    val pinValue = handle?.getLiveData<String>("pin")?.observeAsState()
    pinValue?.let {
        // A pin handed back through the saved state is consumed once and then cleared
        LaunchedEffect(key1 = it.value) {
            if (it.value != null){
                model.onPinEntered(it.value!!)
                handle?.remove<String>("pin")
            }
        }
    }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves, since collect suspends for as long as the flow emits.
    LaunchedEffect(Unit) {
        model.actionEvent.collect(AddMoneyViaCardNavigator(navController))
    }

    AddMoneyViaCardContent(
        amount = model.amount.collectAsState().value,
        cardName = model.cardName.collectAsState().value,
        cardNumber = model.cardNumber.collectAsState().value,
        expDate = model.expDate.collectAsState().value,
        cvc = model.cvc.collectAsState().value,
        onAction = {
            when(it) {
                is EventActions.OnFormFieldChanged -> {
                    model.onFormFieldChanged(it.s, it.form)
                }

                is EventActions.OnAddMoneyClicked -> {
                    // The keyboard is hidden before submitting, so it does not stay over whatever
                    // the submission leads to.
                    softwareKeyboardController?.hide()
                    model.onAddMoneyClicked(it.shouldSaveCard)
                }
                EventActions.GoBack -> {
                    // Going back skips the view model and pops the back stack directly.
                    navController.popBackStack()
                }
            }
        }
    )
}

@Composable
internal fun AddMoneyViaCardContent(
    amount: FormField.Amount,
    cardName: FormField.CardName,
    cardNumber: FormField.CardNumber,
    expDate: FormField.ExpDate,
    cvc: FormField.Cvc,
    onAction: (EventActions)-> Unit) {

    // remember keeps the toggle across recompositions, but it starts again at false if the
    // composable leaves composition.
    val saveCardToggle = remember {
        mutableStateOf(false)
    }

    QuickReceiptTheme {
        Box(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()) {
            // The Scaffold's padding values are passed to the body so its content is not drawn
            // under the top bar.
            Scaffold(
                content = {
                    AddMoneyViaCardContentBody(
                        amount = amount,
                        cardName = cardName,
                        cardNumber = cardNumber,
                        saveCardToggle = saveCardToggle,
                        expDate = expDate,
                        cvc = cvc,
                        onAction = onAction,
                        paddingValues = it
                    )
                },
                topBar = {
                    AddMoneyViaCardContentTopBar(
                        onAction = onAction
                    )
                }
            )
        }
    }
}

@Preview
@Composable
fun PreviewScreen() {
// The preview uses default FormField instances and a no-op action handler, so it needs no view
// model.
AddMoneyViaCardContent(
    amount = FormField.Amount(),
    cardName = FormField.CardName(),
    cardNumber = FormField.CardNumber(),
    expDate = FormField.ExpDate(),
    cvc = FormField.Cvc()

) {

}
}
