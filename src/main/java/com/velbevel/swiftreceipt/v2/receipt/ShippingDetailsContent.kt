/*
 * Shows the shipping-details form and connects it to a view model and the navigation back stack.
 * ShippingDetailsScreen collects the view model's state, passes billing address, shipping address
 * and the same-as-billing flag down to ShippingDetailsContent, and routes every edit, toggle and
 * button press back to the view model. ShippingDetailsContent holds no state of its own, so any
 * change the user makes appears only after the view model publishes a new state. Leaving the
 * screen happens either through the app bar's back action or when the view model emits on its
 * finish flow.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collect

import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.black
import com.velbevel.swiftreceipt.ui.theme.grey5

/**
 * Previews with the flag set to true, so only the billing field is drawn and the empty shipping
 * address is never shown.
 */
@Preview
@Composable
fun ShippingDetailsContentPreview() {
    ShippingDetailsContent(
        billingAddress = "12 Placeholder Road, Demo Lane",
        shippingAddress = "",
        isChecked = true,
        onFormFieldChanged = { _, _ ->
        },
        onCheckChange = {

        },
        onChangeBillingAddressClicked = {

        },
        onBackPressed = {

        }
    )
}

@Composable
fun ShippingDetailsScreen(
    navController: NavHostController,
    viewModel: ShippingDetailsViewModel
) {
    // Each new state the view model publishes recomposes this screen with the latest values.
    val viewState = viewModel.viewState.collectAsState()

    // Leave the screen once the view model signals it is done
    LaunchedEffect(key1 = Unit, block = {
        viewModel.finishFlow.collect {
            // Each emission from the finish flow pops one destination. The effect is keyed on
            // Unit, so it starts once when the screen enters composition and stops when it leaves.
            navController.popBackStack()
        }
    })

    // Every field below is read from this one state snapshot, so all three values come from the
    // same emission.
    viewState.value.run {
        ShippingDetailsContent(
            billingAddress = viewState.value.billingAddress,
            isChecked = viewState.value.shippingAddressSameAsBilling,
            shippingAddress = viewState.value.shippingAddress,
            onFormFieldChanged = { field, value ->
                viewModel.onFormFieldChanged(field, value)
            },
            onCheckChange = {
                viewModel.onShippingAddressSameAsBillingChecked(it)
            },
            onChangeBillingAddressClicked = {
                viewModel.onContinueClicked()
            },
            onBackPressed = {
                navController.popBackStack()
            }
        )
    }
}

/**
 * Stateless form: it draws only what it is given and reports each user action through the matching
 * callback. Null addresses are shown as empty text.
 */
@Composable
fun ShippingDetailsContent(
    billingAddress: String?,
    isChecked: Boolean,
    shippingAddress: String?,
    onFormFieldChanged: (FormField, String) -> Unit,
    onCheckChange: (Boolean) -> Unit,
    onChangeBillingAddressClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    QuickReceiptTheme {
        Scaffold(
            topBar = {
                SabiAppBar(
                    title = "Shipping details",
                    onIconClicked = onBackPressed
                )
            }
        ) {
            val scrollState = rememberScrollState()
            // SpaceBetween puts the scrolling fields at the top and the button box at the bottom
            // of the full-height column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween) {
                // Only this inner column scrolls, so the button below stays in place. Its 70dp
                // bottom padding keeps space between the last field and the button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 70.dp)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Tapping anywhere on the row asks for the opposite of the current
                                // flag. For example, when isChecked is true the callback receives
                                // false, and the shipping field appears once the caller passes
                                // false back in.
                                onCheckChange(!isChecked)
                            }
                            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(4f)
                        ) {
                            Text(
                                text = "Shipping Info",
                                color = black,
                                style = MaterialTheme.typography.subtitle1,
                                fontWeight = FontWeight.W400
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            Text(
                                text = "Shipping address same as billing address",
                                color = grey5,
                                style = MaterialTheme.typography.caption,
                                fontWeight = FontWeight.W500
                            )
                        }
                        // The Switch reports its new value directly. Both this and the row click
                        // go through onCheckChange, so the view model sees one kind of event.
                        Switch(checked = isChecked, onCheckedChange = {
                            onCheckChange(it)
                        })
                    }
                    Box(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Billing edits are tagged BILLING_ADDRESS, so the view model can tell
                        // them apart from shipping edits that share the same callback.
                        SabiTextField(
                            value = billingAddress ?: "",
                            label = "Selected Customer Billing Address",
                            singleLine = false,
                            onValueChange = {
                                onFormFieldChanged(FormField.BILLING_ADDRESS, it)
                            }
                        )
                    }

                    // A separate shipping address is only asked for when it differs from billing
                    if (!isChecked) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(4f)
                            ) {
                                Spacer(modifier = Modifier.height(5.dp))

                                SabiTextField(
                                    value = shippingAddress ?: "",
                                    label = "Shipping Address",
                                    singleLine = false,
                                    onValueChange = {
                                        onFormFieldChanged(FormField.SHIPPING_DETAILS, it)
                                    }
                                )
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button only forwards the click. Any checks on the entered addresses must
                    // happen in the callback's handler.
                    SabiButton(
                        text = "Add shipping details",
                        onClick = onChangeBillingAddressClicked
                    )
                }
            }
        }
    }
}
