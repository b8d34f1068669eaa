/*
 * Renders the card top-up form in Compose: an intro paragraph sits above a white panel that holds
 * amount, cardholder name, card number, expiry and CVC fields, a save-card switch and an Add Money
 * button. Each field's text and error are read from the caller's form-field objects. Edits and the
 * button click go back out through onAction, by way of handler factories. The save-card switch
 * reads and writes a MutableState that it shares with the caller, so the caller owns that flag.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.lightOrange

/**
 * Draws the add-money-by-card form from the field states, and each field's error drives its own
 * error styling.
 */
@Composable
fun AddMoneyViaCardContentBody(
    amount: AddFundViaCardViewModel.FormField.Amount,
    onAction: (EventActions) -> Unit,
    cardName: AddFundViaCardViewModel.FormField.CardName,
    cardNumber: AddFundViaCardViewModel.FormField.CardNumber,
    saveCardToggle: MutableState<Boolean>,
    expDate: AddFundViaCardViewModel.FormField.ExpDate,
    cvc: AddFundViaCardViewModel.FormField.Cvc,
    paddingValues: PaddingValues
) {
    Column {
        Box(
            modifier = Modifier.padding(
                horizontal = 22.dp, vertical = 25.dp
            )
        ) {
            Text(
                "Add money from your card into your Swift Receipt wallet using the account details below:",
                style = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.Medium,
                    color = grey5,
                    lineHeight = 21.sp
                )
            )
        }
        // Inside the outer Column, weight(1f) gives this white panel all the height left after the
        // intro text. That bounded height is what lets the weighted Spacer further down push the
        // button to the bottom.
        Box(modifier = Modifier
            .background(color = Color.White)
            .padding(horizontal = 22.dp)
            .weight(1f)) {
            Column {
                Spacer(modifier = Modifier.height(30.dp))
                // remember(onAction) keeps the handler that amountChanged returns across
                // recompositions and builds a new one only when a different onAction instance
                // arrives. The text field therefore does not get a fresh lambda on every
                // recomposition. The other fields use the same pattern.
                SabiTextField(
                    value = amount.text,
                    onValueChange = remember(onAction) { amountChanged(onAction) },
                    label = "Enter amount",
                    error = amount.error)
                Spacer(modifier = Modifier.height(10.dp))
                SabiTextField(
                    value = cardName.text,
                    onValueChange = remember(onAction) { cardNameChanged(onAction) },
                    label = "Enter your cardholder name here",
                    error = cardName.error)
                Spacer(modifier = Modifier.height(10.dp))
                // KeyboardType.Number only asks for a numeric soft keyboard. It does not stop
                // pasted or hardware-typed characters from reaching the change handler.
                SabiTextField(
                    value = cardNumber.text,
                    onValueChange = remember(onAction) { cardNumberChanged(onAction) },
                    label = "Enter your card number here",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    error = cardNumber.error)
                Spacer(modifier = Modifier.height(10.dp))
                // The expiry and CVC fields each sit in a Box weighted 1f, so they split the row
                // width equally around the 10dp gap.
                Row {
                    Box(modifier = Modifier.weight(1f)) {
                        SabiTextField(
                            value = expDate.text,
                            onValueChange = remember(onAction) { expDateChanged(onAction) },
                            label = "Your expiry date",
                            error = expDate.error)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Box(modifier = Modifier.weight(1f)) {
                        SabiTextField(
                            value = cvc.text,
                            onValueChange = remember(onAction) { cvcChanged(onAction) },
                            label = "Your CVC",
                            error = cvc.error)
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                // The overline text is aligned to the end edge of the column, under the CVC field.
                Text("What's this",
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.overline.copy(
                        letterSpacing = 0.1.sp,
                        color = lightOrange,
                        textDecoration = TextDecoration.Underline
                    ))
                Spacer(modifier = Modifier.height(23.dp))
                Row {
                    Text("Save this card",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.body2.copy(
                            color = lightOrange,
                            fontWeight = FontWeight.Bold
                        ))
                    // The switch shows saveCardToggle.value and flips only when that state is
                    // written. remember is keyed on the state object, so the handler from
                    // saveCardToggleChanged is rebuilt only if the caller passes a different
                    // MutableState.
                    Switch(
                        checked = saveCardToggle.value, onCheckedChange = remember(saveCardToggle) {
                            saveCardToggleChanged(saveCardToggle)
                        }
                    )
                }
                // This weighted Spacer takes up any spare height in the panel. On a tall screen
                // the button sits 30dp above the panel's bottom edge. When space is short, the
                // Spacer shrinks toward zero.
                Spacer(modifier = Modifier.weight(1f))
                // The click handler is keyed on both onAction and saveCardToggle because
                // addMoneyClickHandler captures both. If either one were left out of the keys, the
                // remembered lambda would keep using the old instance.
                SabiButton(
                    text = "Add Money",
                    onClick = remember(onAction, saveCardToggle) { addMoneyClickHandler(onAction, saveCardToggle) })
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
