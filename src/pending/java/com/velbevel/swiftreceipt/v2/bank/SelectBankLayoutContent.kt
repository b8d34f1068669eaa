package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velbevel.swiftreceipt.components.SabiSearchBox

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SelectBankLayoutContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onAction: (AllBanksViewModel.ActionState) -> Unit,
    searchText: String,
    onSearchQuery: (String) -> Unit,
) {
    with(scope) {
        // Read before reset() so the final check compares against the previous pass's helpers, not
        // the freshly cleared state.
        val helpersHashCode = helpersHashCode
        // Clears refs and helpers from the previous pass so createRefs below starts from an empty
        // scope.
        reset()

        val (pSearchBox, pBackButton, pTitleText) = createRefs()

        IconButton(
            onClick = remember(keyboardController, onAction) {
                iconClickAction(
                    keyboardController = keyboardController,
                    onAction = onAction
                )
            },
            modifier = Modifier.size(56.dp).constrainAs(
                ref = pBackButton,
                constrainBlock = selectBankIconConstraint
            ),
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
        )

        Text(
            text = "Select bank",
            modifier = Modifier.constrainAs(
                ref = pTitleText,
                constrainBlock = remember(pBackButton) { selectBankTitleConstraint(pBackButton) }
            ),
            style = MaterialTheme.typography.h5
        )

        SabiSearchBox(
            modifier = Modifier.constrainAs(
                ref = pSearchBox,
                constrainBlock = remember(pBackButton) { selectBankSearchConstraint(pBackButton) }
            ),
            query = searchText,
            placeHolder = "Search for bank",
            onQueryChanged = remember(onSearchQuery) { searchQueryAction(onSearchQuery) }
        )

        // Helpers added during composition require the layout to be remeasured
        if (this.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
