/*
 * Shows an extended floating action button that sends AddBankAccount to onAction. It appears only
 * while the bottom sheet is hidden and settled and the user already has at least one bank account.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.model.BankAccount

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun BankAccountBottomBar(
    bottomState: ModalBottomSheetState,
    userBankAccounts: List<BankAccount>,
    onAction: (BankAccountAction) -> Unit
) {
    // currentValue equals targetValue only when no swipe or animation is running, so the button
    // does not appear while the sheet is still moving.
    if (bottomState.currentValue == bottomState.targetValue && !bottomState.isVisible &&
        userBankAccounts.isNotEmpty()
    ) {
        ExtendedFloatingActionButton(
            text = { Text(text = "Add new bank account") },
            onClick = {
                onAction(BankAccountAction.AddBankAccount)
            },
            icon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
        )
    }
}
