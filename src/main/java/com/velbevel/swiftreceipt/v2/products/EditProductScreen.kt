/*
 * Shows an edit form for the product held as selected in EditSelectProductViewModel, letting the
 * user change its selling price and, in selection mode, its quantity. The screen collects the view
 * model's flows and passes plain strings and callbacks to the content composable, which keeps only
 * cursor and selection state itself. Each keystroke goes back to the view model through
 * updateField, and the next recomposition shows the text from the view model's selected product.
 * Save and Remove call the view model first and then pop the back stack, while the close icon only
 * pops it.
 */
package com.velbevel.swiftreceipt.v2.products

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.removeCommas
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiNumberFormatTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.error
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.white

/**
 * Connects the view model to the stateless content below. It turns StateFlow values into Compose
 * state and maps the three user actions to view model calls followed by navigation.
 */
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun EditProductQuantityScreen(
    viewModel: EditSelectProductViewModel,
    navController: NavHostController,
) {
    // collectAsState recomposes this screen whenever the view model emits a new selection flag or
    // product.
    val isSelectionMode = viewModel.isSelectionMode.collectAsState()
    val selectedProduct = viewModel.selectedProduct.collectAsState()

    // When no product is selected, or a field is null, the form gets empty strings instead of
    // failing.
    val name = selectedProduct.value?.name.orEmpty()
    val price = selectedProduct.value?.price.orEmpty()
    val quantity = selectedProduct.value?.qty.orEmpty()

    // The save lambda gets numbers that are already parsed. It stores them in the view model
    // before popBackStack, so the update happens before the screen leaves the back stack.
    EditProductQuantityContent(
        onSaveClicked = { quantity, price ->
            viewModel.onProductSaved(quantity, price)
            navController.popBackStack()
        },
        onRemoveClicked = {
            viewModel.onProductDeleted()
            navController.popBackStack()
        },
        cancelClicked = {
            navController.popBackStack()
        },
        name = name,
        qty = quantity,
        price = price,
        isSelectionMode = isSelectionMode.value,
        onPriceTextChanged = { value ->
            viewModel.updateField(EditSelectProductViewModel.FieldTypes.PRICE_FIELD, value)
        },
        onQuantityTextChanged = { value ->
            viewModel.updateField(EditSelectProductViewModel.FieldTypes.QUANTITY_FIELD, value)
        }
    )
}


/**
 * Callers give the current strings and react to callbacks. Remove and cancel default to doing
 * nothing, so previews or callers that don't need them can leave them out.
 */
@Composable
fun EditProductQuantityContent(
    onSaveClicked: (Double, Double) -> Unit,
    onRemoveClicked: () -> Unit = {},
    cancelClicked: () -> Unit = {},
    name: String,
    qty: String,
    price: String,
    isSelectionMode: Boolean,
    onPriceTextChanged: (String) -> Unit,
    onQuantityTextChanged: (String) -> Unit,
) {
    // remember keeps the TextFieldValue, with its cursor and selection, across recompositions. Its
    // initial text is used only on the first composition.
    val textState = remember { mutableStateOf(TextFieldValue(price)) }
    // copy replaces the remembered text with the incoming price on every recomposition, so the
    // view model's value wins but the last cursor position stays. Typing "12" stores "12", sends
    // it upstream, and shows "12" again once the view model updates price.
    val priceTextValue = textState.value.copy(text = price)

    val quantityState = remember { mutableStateOf(TextFieldValue(qty)) }
    val quantityTextValue = quantityState.value.copy(text = qty)


    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Product details",
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 25.6.sp
                )
                // The close icon has no content description and only calls cancelClicked. Values
                // already sent through updateField stay in the view model.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            cancelClicked()
                        },
                    tint = grey5
                )
            }

            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.onSurface,
                )

                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                )

                // The whole TextFieldValue is stored so the cursor and selection survive, but only
                // its text is forwarded to the caller.
                SabiNumberFormatTextField(
                    value = priceTextValue,
                    onValueChange = {
                        textState.value = it
                        onPriceTextChanged(textState.value.text)
                    },
                    label = "Selling Price",
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }

            // The quantity field is shown only in selection mode. Otherwise qty is never edited
            // here, but it still decides whether Save is enabled.
            if (isSelectionMode) {
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                )

                SabiNumberFormatTextField(
                    value = quantityTextValue,
                    onValueChange = {
                        quantityState.value = it
                        onQuantityTextChanged(quantityState.value.text)
                    },
                    label = "Quantity",
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both boxes use weight(1f), so Remove and Save share the row width equally on
                // either side of the 12dp spacer.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.weight(1f),
                ) {
                    SabiButton(
                        text = "Remove",
                        textColor = white,
                        backgroundColor = error,
                        onClick = {
                            onRemoveClicked.invoke()
                        }
                    )
                }
                Spacer(Modifier.width(12.dp))

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.weight(1f),
                ) {
                    SabiButton(
                        text = "Save",
                        enabled = (quantityTextValue.text.removeCommas()
                            .toDoubleOrNull() ?: 0.0) > 0,
                        onClick = {
                            onSaveClicked(
                                quantityTextValue.text.removeCommas().toDoubleOrNull() ?: 0.0,
                                priceTextValue.text.removeCommas().toDoubleOrNull() ?: 0.0,
                            )
                        }
                    )
                }
            }
        }
    }
}
