/*
 * Renders the add-bank-account screen inside a ConstraintLayout as a scrollable column of form
 * fields, a divider and a bottom bar holding the Continue button. Field text and errors come from
 * the caller's form state. Each edit and the submit click is passed through a handler built from
 * onAction, so the composable keeps no state of its own. While isLoading is true, the three
 * single-line fields and the button are disabled.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.grey5

/**
 * Declared on ConstraintLayoutScope, so it can only be called inside a ConstraintLayout block. The
 * opt-in covers the SoftwareKeyboardController parameter, which is marked with
 * ExperimentalComposeUiApi. The caller owns the scroll state and the keyboard controller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConstraintLayoutScope.AddBankAccountForm(
    scrollState: ScrollState,
    bankName: AddBankAccountViewModel.FormField.BankName,
    isLoading: Boolean,
    onAction: (AddBankAccountAction) -> Unit,
    accountNumber: AddBankAccountViewModel.FormField.AccountNumber,
    accountName: AddBankAccountViewModel.FormField.AccountName,
    accountDescription: AddBankAccountViewModel.FormField.AccountDescription,
    keyboardController: SoftwareKeyboardController?
) {
    // Each constraint block receives the reference of a neighbouring element: content is given
    // divider, and divider is given bottomBar. This ties the three placements to one another.
    val (content, divider, bottomBar) = createRefs()
    // Only this column scrolls. The divider and the button box sit outside it, so Continue stays
    // in place while the fields move.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .constrainAs(content, AddBankAccountDividerConstraints(divider)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Kindly provide accurate information of your banking details for customer payment.",
            style = MaterialTheme.typography.body1.copy(color = grey5)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each field gets its change handler from a builder that takes onAction, and shows the
        // error from its own form field.
        SabiTextField(
            value = bankName.text,
            onValueChange = BankNameChanged(onAction),
            label = "Bank name",
            error = bankName.error,
            enabled = !isLoading
        )
        Spacer(modifier = Modifier.height(16.dp))
        // KeyboardType.Number only picks which soft keyboard is shown. It does not filter the
        // text, so non-digit input can still reach the change handler.
        SabiTextField(
            value = accountNumber.text,
            onValueChange = AccountNumberChanged(onAction),
            label = "Account number",
            error = accountNumber.error,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Spacer(modifier = Modifier.height(16.dp))
        SabiTextField(
            value = accountName.text,
            onValueChange = AccountNameChanged(onAction),
            label = "Account name",
            error = accountName.error,
            enabled = !isLoading
        )
        Spacer(modifier = Modifier.height(25.dp))
        MultilineSabiTextField(
            value = accountDescription.text,
            onValueChange = AccountDescriptionChanged(onAction),
            label = "Enter any other information here"
        )
    }
    // The divider is constrained against bottomBar, which places it relative to the button box.
    Divider(modifier = Modifier.constrainAs(divider, AddBankAccountBottomConstraints(bottomBar)), color = grey1)
    Box(
        modifier = Modifier
            .padding(20.dp)
            .constrainAs(bottomBar, AddBankAccountFullConstraints),
        contentAlignment = Alignment.TopStart
    ) {
        // keyboardController may be null and is passed on unchanged, together with onAction, to
        // build the click handler.
        SabiButton(
            text = "Continue",
            onClick = AddBankAccountSubmitClick(keyboardController, onAction),
            enabled = !isLoading
        )
    }
}
