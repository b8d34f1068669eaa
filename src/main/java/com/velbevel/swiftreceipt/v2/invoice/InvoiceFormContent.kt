/*
 * Builds an invoice-entry screen with Jetpack Compose. It has a see-through top bar with a menu
 * icon, and below it a scrolling column of cards, label-value rows, a switch, a tag-line heading,
 * a multiline text field and a button. InvoiceFormContent keeps no state of its own except the
 * scroll position, and every label and amount it shows is a literal string. The only way out to
 * the caller is the onMoreClicked callback, which fires when the menu icon is tapped.
 * InVoiceFormContentPreview just renders the form with that callback left at its default.
 */
package com.velbevel.swiftreceipt.v2.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.components.SingleLineSwitchComponent
import com.velbevel.swiftreceipt.ui.theme.Blackish
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.Greyer
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.Success

/**
 * Calls the form with no arguments, so it gets the default empty menu callback and can render with
 * no surrounding screen.
 */
@Composable
fun InVoiceFormContentPreview() {
    InvoiceFormContent()
}

/**
 * onMoreClicked runs once for each tap on the menu icon in the top bar; by default it does
 * nothing.
 */
@Composable
fun InvoiceFormContent(onMoreClicked: () -> Unit = {}) {
    // The theme wraps the whole screen so that MaterialTheme.colors.primary and
    // MaterialTheme.typography, read further down, come from QuickReceiptTheme.
    QuickReceiptTheme {
        // The top bar sits in this outer Column, outside the scrolling one, so it stays fixed
        // while the form below it scrolls.
        Column {

            // rememberScrollState keeps the scroll offset across recompositions, so the form does
            // not jump back to the top when it redraws; the state is handed to verticalScroll
            // below.
            val state = rememberScrollState()

            // With an empty title, a transparent background and zero elevation, the bar shows only
            // the menu icon, with no fill or shadow. clickable comes before padding in the icon's
            // modifier chain, so the 10dp padding on each side is part of the tap area.
            TopAppBar(
                title = {},
                modifier = Modifier
                    .padding(top = 14.dp),
                actions = {
                    Icon(
                        imageVector = Icons.Default.Menu,
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { onMoreClicked() }
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        tint = Blackish
                    )
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            )

            // verticalScroll measures its children with unbounded height, so a child here must not
            // use fillMaxHeight or a weight. The spacers and dividers set the vertical rhythm
            // between the card, detail and totals groups.
            Column(modifier = Modifier.verticalScroll(state), content = {

                Spacer(modifier = Modifier.height(5.dp))
                SingleLineCardComponent(
                    icon = R.drawable.ic_business_details,
                    title = "Business Details",
                    onClick = {}
                )
                Divider(modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 20.dp), color = Greyer)
                SingleLineCardComponent(
                    icon = R.drawable.ic_customer_select,
                    title = "Customer",
                    onClick = {}
                )
                Divider(modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 20.dp), color = Greyer)
                Divider(modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 20.dp), color = Greyer)
                SingleLineCardComponent(
                    icon = R.drawable.ic_business_details,
                    title = "Add products",
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(16.dp))
                SimpleKeyValueComponent(title = "Currency", value = "NGN")
                SimpleKeyValueComponent(title = "Invoice No.", value = "001")
                SimpleKeyValueComponent(title = "Invoice date", value = "Jan 18, 2022")
                SingleLineSwitchComponent(
                    title = "Show paid stamp",
                    onSwitchChanged = {}
                )
                Spacer(modifier = Modifier.height(16.dp))
                SimpleKeyValueComponent(
                    title = "Subtotal",
                    isIconVisible = false,
                    value = "NGN 0.00"
                )
                SimpleKeyValueComponent(
                    title = "Add discount",
                    icon = R.drawable.ic_discount,
                    value = "-NGN 0.00",
                    keyTextColor = MaterialTheme.colors.primary
                )
                SimpleKeyValueComponent(
                    title = "Vat",
                    isIconVisible = false,
                    value = "NGN 0.00"
                )
                SimpleKeyValueComponent(
                    title = "Total",
                    isIconVisible = false,
                    value = "NGN 0.00"
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row {
                    // The Row measures the label first at its natural width; the hint text that
                    // follows gets the remaining width and wraps if it has to.
                    Text(
                        text = "Company tag line",
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier.padding(start = 21.dp, end = 10.dp)
                    )

                    // The hint uses caption style in Grey5, so it reads as secondary to the label.
                    // Its 21dp end padding matches the label's 21dp start padding, giving the row
                    // even side margins.
                    Text(text = "e.g tax Information or a thank you note for your customer",
                        modifier = Modifier.padding(end = 21.dp),
                        style = MaterialTheme.typography.caption,
                        color = Grey5
                    )

                }
                Spacer(modifier = Modifier.height(7.dp))

                Box(modifier = Modifier.background(Color.White)) {
                    // The surrounding Box paints white behind the field, so the field sits on
                    // white whatever the screen background is.
                    MultilineSabiTextField(
                        value = "",
                        onValueChange = {},
                        label = ""
                    )
                }

                SabiButton(
                    text = "Generate invoice",
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 32.dp)
                )


            })
        }
    }
}
