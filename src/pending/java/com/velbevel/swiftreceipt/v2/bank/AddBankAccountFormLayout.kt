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
 * Builds the add-bank-account form inside a given ConstraintLayoutScope: a scrolling field column,
 * a divider, and a fixed Continue bar.
 */
@OptIn(ExperimentalComposeUiApi::class)
class AddBankAccountFormLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val scrollState: ScrollState,
    private val bankName: AddBankAccountViewModel.FormField.BankName,
    private val isLoading: Boolean,
    private val onAction: (AddBankAccountViewModel.Action) -> Unit,
    private val accountNumber: AddBankAccountViewModel.FormField.AccountNumber,
    private val accountName: AddBankAccountViewModel.FormField.AccountName,
    private val accountDescription: AddBankAccountViewModel.FormField.AccountDescription,
    private val keyboardController: SoftwareKeyboardController?
) {
    @Composable
    operator fun invoke() {
        // Read before reset() so the hash check at the end can tell whether this composition
        // changed the constraint helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs from the last composition so that createRefs() below hands out the same
        // ids on every recomposition.
        scope.reset()
        with(scope) {
            val (content, divider, bottomBar) = createRefs()
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        // The scrolling column fills only the space between the parent top and the
                        // divider, so it never scrolls under the button bar.
                        bottom.linkTo(divider.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = "Kindly provide accurate information of your banking details for customer payment.",
                    style = MaterialTheme.typography.body1.copy(color = grey5)
                )
                Spacer(modifier = Modifier.height(20.dp))
                SabiTextField(
                    text = bankName.text,
                    action = { onAction(AddBankAccountViewModel.Action.BankNameChanged(it)) },
                    placeHolder = "Bank name",
                    errorMessage = bankName.error,
                    enabled = !isLoading
                )
                Spacer(modifier = Modifier.height(16.dp))
                SabiTextField(
                    text = accountNumber.text,
                    action = { onAction(AddBankAccountViewModel.Action.AccountNumberChanged(it)) },
                    placeHolder = "Account number",
                    errorMessage = accountNumber.error,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(modifier = Modifier.height(16.dp))
                SabiTextField(
                    text = accountName.text,
                    action = { onAction(AddBankAccountViewModel.Action.AccountNameChanged(it)) },
                    placeHolder = "Account name",
                    errorMessage = accountName.error,
                    enabled = !isLoading
                )
                Spacer(modifier = Modifier.height(25.dp))
                MultilineSabiTextField(
                    text = accountDescription.text,
                    action = { onAction(AddBankAccountViewModel.Action.AccountDescriptionChanged(it)) },
                    placeHolder = "Enter any other information here"
                )
            }
            Divider(modifier = Modifier.constrainAs(divider) {
                // Divider sits directly above the bar; the bar is the only piece pinned to the
                // parent bottom, and the other two stack on top of it.
                bottom.linkTo(bottomBar.top)
            }, color = grey1)
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .constrainAs(bottomBar) {
                        bottom.linkTo(parent.bottom)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The keyboard is hidden before Submit is sent, so it is already closing when the
                // result shows.
                SabiButton(
                    text = "Continue",
                    action = {
                        keyboardController?.hide()
                        onAction(AddBankAccountViewModel.Action.Submit)
                    },
                    enabled = !isLoading
                )
            }
        }
        // Notify the layout when the constraint helpers changed during this composition
        if (scope.helpersHashCode != helpersHashCode) onHelpersChanged()
    }
}
