/*
 * Renders a form for a product's name, unit selling price and optional quantity, driven by state
 * flows from AddProductViewModel. NewProductScreen collects those flows into Compose state and
 * passes plain values to NewProductContent. The content reports every edit, submit and back tap
 * through one onAction callback, which the screen routes to view model methods. Events travel the
 * other way: a coroutine collects actionState and turns each event into a toast, a back-stack pop,
 * or a pop followed by navigation to the product selection route.
 */
package com.velbevel.swiftreceipt.v2.products

import android.widget.Toast
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiNumberFormatTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import kotlinx.coroutines.flow.collect

/**
 * Binds the view model to the stateless content and turns one-off action states into navigation
 * and toasts.
 */
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun NewProductScreen(
    viewModel: AddProductViewModel,
    navController: NavHostController
) {
    // Read here because the LaunchedEffect block is not composable and cannot read
    // CompositionLocals itself, so the toast branch uses this captured value.
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each collectAsState subscribes to a view model flow and recomposes this screen whenever that
    // flow emits a new value.
    val title by viewModel.title.collectAsState()
    val name by viewModel.name.collectAsState()
    val price by viewModel.price.collectAsState()
    val quantity by viewModel.quantity.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    val showQuantity by viewModel.showQuantity.collectAsState()

    // Observe action state for navigation etc
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when the screen enters composition and is
        // cancelled when it leaves. collect suspends for that whole time, so events emitted while
        // the screen is not composed never reach this collector.
        viewModel.actionState.collect { actionState ->
            when (actionState) {
                AddProductViewModel.ActionState.GoBack -> {
                    navController.popBackStack()
                }

                is AddProductViewModel.ActionState.ShowMessage -> {
                    // Shows the view model's message for the short Toast duration, using the
                    // captured context.
                    Toast.makeText(context, actionState.message, Toast.LENGTH_SHORT).show()
                }

                is AddProductViewModel.ActionState.NavToProductsScreen -> {
                    // Popping first removes this form from the back stack, so going back from the
                    // selection screen skips it. The route embeds the flag, so isReceipt = true
                    // navigates to "selectProduct/true".
                    navController.popBackStack()
                    navController.navigate("selectProduct/${actionState.isReceipt}")
                }
            }
        }
    }

    NewProductContent(
        name = name,
        price = price,
        quantity = quantity,
        onAction = { action ->
            when (action) {
                AddNewProductAction.AddProductClicked -> {
                    // The content's button has already hidden the keyboard before sending this
                    // action, so this is a second hide ahead of the view model call.
                    keyboardController?.hide()
                    viewModel.onAddProductClicked()
                }
                is AddNewProductAction.FormFieldChanged -> {
                    // action.s carries the new text, while action.field only marks which field
                    // changed, since the content builds each field object with its default
                    // arguments.
                    viewModel.onFormFieldChanged(action.s, action.field)
                }
                AddNewProductAction.GoBack -> {
                    // The app bar icon does not pop the stack directly; the pop happens only when
                    // the view model emits GoBack or NavToProductsScreen.
                    viewModel.onBackPressed()
                }
            }
        },
        title = title,
        isLoading = loadingState,
        showQuantity = showQuantity
    )
}

/**
 * Holds no form data of its own, only remembered TextFieldValue objects for the two number fields,
 * so text, errors and loading come entirely from the parameters.
 */
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
fun NewProductContent(
    name: AddProductViewModel.FormField.Name,
    price: AddProductViewModel.FormField.Price,
    quantity: AddProductViewModel.FormField.Quantity,
    onAction: (AddNewProductAction) -> Unit,
    title: String,
    isLoading: Boolean = false,
    showQuantity: Boolean = false,
) {

    // remember has no key, so price.text only seeds the first value; afterwards the state's job is
    // to keep the cursor and selection across recompositions.
    val priceFieldValueState = remember { mutableStateOf(TextFieldValue(price.text)) }
    // On each recomposition the text is replaced with the view model's price.text while the
    // remembered selection is kept, which makes the view model the source of the shown text.
    val priceTextValue =
        priceFieldValueState.value.copy(
            text = price.text,
        )

    // Same arrangement as the price field: the remembered value keeps the selection and
    // quantity.text always supplies the text.
    val quantityFieldValueState = remember { mutableStateOf(TextFieldValue(quantity.text)) }
    val quantityTextValue =
        quantityFieldValueState.value.copy(
            text = quantity.text,
        )


    QuickReceiptTheme {
        val keyboardController = LocalSoftwareKeyboardController.current
        // The Box lets the progress indicator drawn after the Scaffold overlay its top edge,
        // pinned there by Alignment.TopStart.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                topBar = {
                    SabiAppBar(
                        title = title,
                        onIconClicked = {
                            keyboardController?.hide()
                            onAction(AddNewProductAction.GoBack)
                        }
                    )
                },
                content = {

                    val scrollState = rememberScrollState()

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(Modifier.height(20.dp))

                        // The name field passes a plain string, so it needs no remembered
                        // TextFieldValue, unlike the two number fields.
                        SabiTextField(
                            value = name.text,
                            onValueChange = {
                                onAction(
                                    AddNewProductAction.FormFieldChanged(
                                        it,
                                        AddProductViewModel.FormField.Name()
                                    )
                                )
                            },
                            label = "Product name",
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            error = name.error,
                            enabled = !isLoading
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The new value is stored before the action is sent, so the next
                        // recomposition copies the fresh selection and then applies whatever text
                        // the view model holds.
                        SabiNumberFormatTextField(
                            value = priceTextValue,
                            onValueChange = { newText ->
                                priceFieldValueState.value = newText
                                onAction(
                                    AddNewProductAction.FormFieldChanged(
                                        priceFieldValueState.value.text,
                                        AddProductViewModel.FormField.Price()
                                    )
                                )
                            },
                            label = "Selling price per unit",
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            error = price.error,
                            enabled = !isLoading
                        )

                        // Only composed when showQuantity is true. Its remembered state lives
                        // above this branch, so it survives the field being hidden and shown
                        // again.
                        if (showQuantity) {
                            Spacer(modifier = Modifier.height(16.dp))

                            SabiNumberFormatTextField(
                                value = quantityTextValue,
                                onValueChange = { newText ->
                                    quantityFieldValueState.value = newText
                                    onAction(
                                        AddNewProductAction.FormFieldChanged(
                                            quantityFieldValueState.value.text,
                                            AddProductViewModel.FormField.Quantity()
                                        )
                                    )
                                },
                                label = "Quantity",
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                error = quantity.error,
                                enabled = !isLoading
                            )
                        }

                        Spacer(Modifier.height(46.dp))

                        // The button label reuses the screen title. Like every field, it is
                        // disabled while loading, which blocks edits and repeat submits until
                        // loading ends.
                        SabiButton(
                            text = title,
                            onClick = {
                                keyboardController?.hide()
                                onAction(AddNewProductAction.AddProductClicked)
                            },
                            enabled = !isLoading
                        )
                    }
                }
            )

            // Drawn after the Scaffold inside the Box, so the bar appears on top of the app bar
            // while loading is true.
            if (isLoading){
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Composable
@Preview
fun NewProductContentPreview() {
    // Renders the form with empty fields, a no-op callback, no loading bar and the quantity field
    // hidden.
    NewProductContent(
        name = AddProductViewModel.FormField.Name(""),
        price = AddProductViewModel.FormField.Price(""),
        quantity = AddProductViewModel.FormField.Quantity(""),
        onAction = {  },
        title = "Add New Product",
        isLoading = false,
        showQuantity = false
    )
}
