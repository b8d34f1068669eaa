/*
 * Lays out the header of the bank-selection screen inside the caller's ConstraintLayout: a back
 * button in the top-left corner, a title centred beside it, and a search box spanning the width
 * below. The button hides the soft keyboard and then reports GoBack through onAction. The search
 * box only shows searchText and passes each edit to onSearchQuery, so the caller must hold the
 * query state and feed it back in.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.velbevel.swiftreceipt.components.SabiSearchBox

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConstraintLayoutScope.SelectBankContentConstraints(
    keyboardController: SoftwareKeyboardController?,
    onAction: (SelectBankAction) -> Unit,
    searchText: String,
    onSearchQuery: (String) -> Unit,
) {
    val (pSearchBox, pBackButton, pTitleText) = createRefs()

    // Hiding the keyboard before sending GoBack stops it from staying open after the screen is
    // left.
    IconButton(
        onClick = {
            keyboardController?.hide()
            onAction(SelectBankAction.GoBack)
        },
        modifier = Modifier.size(56.dp).constrainAs(pBackButton) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
    )

    Text(
        text = "Select bank",
        modifier = Modifier.constrainAs(pTitleText) {
            // Linking both top and bottom to the button centres the title vertically against the
            // 56dp button.
            top.linkTo(pBackButton.top)
            bottom.linkTo(pBackButton.bottom)
            start.linkTo(pBackButton.end)
        },
        style = MaterialTheme.typography.h5
    )

    SabiSearchBox(
        modifier = Modifier.constrainAs(pSearchBox) {
            top.linkTo(pBackButton.bottom)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
            // With fillToConstraints the box stretches between the two 16dp side margins instead
            // of wrapping its content.
            width = Dimension.fillToConstraints
        },
        searchText = searchText,
        searchHint = "Search for bank",
        onValueChange = onSearchQuery
    )
}
