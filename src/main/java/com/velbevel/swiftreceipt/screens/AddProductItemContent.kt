/*
 * Shows a form for adding one purchased product: a name, a unit price and a quantity, each held as
 * raw text in local Compose state. Pressing the button passes all three strings to the view
 * model's addProduct, which decides what happens next. Validation errors come back through
 * viewState and appear under the matching fields. Results come back through actionState: an add
 * event hands the built ProductPurchased to onUpdate, and a cancel event calls onClose.
 */
package com.velbevel.swiftreceipt.screens

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.viewmodel.AddProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Keeps only raw text locally and leaves parsing and validation to AddProductViewModel, so the
 * fields never hold typed numbers.
 */
@ExperimentalAnimationApi
@Composable
fun AddProductItemContent(
    viewModel: AddProductViewModel = hiltViewModel(),
    onUpdate: (ProductPurchased) -> Unit,
    onClose: () -> Unit
) {
    QuickReceiptTheme {
        // remember keeps typed text across recompositions; every field starts empty and is not
        // cleared by this code after a successful add.
        var name by remember { mutableStateOf("") }
        var unit by remember { mutableStateOf("") }
        var quantity by remember { mutableStateOf("") }

        // viewState may be null; the safe calls below then pass null errors, so no field shows an
        // error before the first submission.
        val viewState by viewModel.viewState.collectAsState()

        // Forward view model actions to the caller's callbacks
        LaunchedEffect(viewModel.actionState) {
            // collect suspends for as long as this composable stays in composition. The effect
            // restarts only if the actionState instance changes, and leaving the composition
            // cancels it. Action states other than OnAdd and OnCancel are ignored.
            viewModel.actionState.collect { state ->
                if (state is AddProductViewModel.ActionState.OnAdd) {
                    onUpdate(state.productPurchased)
                } else if (state is AddProductViewModel.ActionState.OnCancel) {
                    onClose()
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp.plus(4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    "Add product item",
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.ExtraBold)
                )
                // Tapping the close icon calls onClose directly without going through the view
                // model, so the dialog closes without an OnCancel action being emitted.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClose)
                )
            }

            SabiTextField(
                value = name,
                onValueChange = {
                    name = it
                },
                label = "Product name",
                error = viewState?.titleError
            )

            Spacer(modifier = Modifier.height(5.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both fields take weight 1f, so they split the width left after the 16.5dp spacer
                // equally.
                Box(modifier = Modifier.weight(1f)) {
                    SabiTextField(
                        value = unit,
                        onValueChange = { unit = it },
                        label = "Unit price",
                        error = viewState?.unitError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                    )
                }
                Spacer(modifier = Modifier.width(16.5.dp))
                Box(modifier = Modifier.weight(1f)) {
                    SabiTextField(
                        value = quantity,
                        onValueChange = { quantity = it },
                        label = "Quantity",
                        error = viewState?.quantityError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                    )
                }

            }

            SabiButton(
                text = "Add product",
                modifier = Modifier.padding(vertical = 29.dp),
            ) {
                // The argument order is name, quantity, unit, which differs from the on-screen
                // order of unit price then quantity. Swapping these would silently exchange price
                // and quantity.
                viewModel.addProduct(name, quantity, unit)
            }
        }
    }
}

@ExperimentalAnimationApi
@Composable
fun AddProductItemPreview() {
    // Passes no-op callbacks and relies on the default hiltViewModel() for its view model.
    AddProductItemContent(onUpdate = {}, onClose = {})
}
