/*
 * Shows a read-only business details screen for a Company: an app bar, a logo with a prompt, a
 * white list of labelled rows for name, email, address, country and phone, and a Save button
 * pinned to the bottom. Each text field falls back to a prompt when its value is missing. The logo
 * shape is kept in remembered state seeded from the company. Saving only invokes the caller's
 * onSave callback, so storing anything is up to the caller.
 */
package com.velbevel.swiftreceipt.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.getLogoShape
import com.velbevel.swiftreceipt.components.LogoView
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.lightOrange
import com.velbevel.swiftreceipt.ui.theme.white

@Composable
fun BusinessDetailsContent(
    companyDetails: Company,
    onSave: () -> Unit
) {
    // remember has no key, so this state keeps the shape of the first Company passed in, even if
    // companyDetails changes on a later recomposition; nothing here writes to it.
    val logoShape = remember{
        mutableStateOf(companyDetails.logoShape)
    }
    QuickReceiptTheme() {
        // SpaceBetween alone would spread the children apart, but the weighted Box below takes all
        // leftover height, so the Save button ends up at the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            SabiAppBar(title = "Business details")
            Divider(color = grey1)
            Spacer(modifier = Modifier.height(32.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The shape is read from state, so setting logoShape.value would recompose and
                // redraw the logo.
                LogoView(shape = getLogoShape(logoShape.value), changeImage = {})
                Text(
                    text = "Tap to add business logo",
                    modifier = Modifier.padding(top = 14.dp, bottom = 22.dp),
                    style = MaterialTheme.typography.body2.copy(
                        color = lightOrange,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // weight(1f) lets this box grow to fill the space between the logo block and the
            // button; the rows stay at its top because of TopStart.
            Box( modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .background(white)
                        .padding(vertical = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // ifEmpty swaps in the prompt only when the name is an empty string.
                    SimpleKeyValueComponent("Business name", companyDetails.name.ifEmpty {
                        "Enter your business name" })
                    Divider(modifier = Modifier.padding(horizontal = 20.dp), color = grey1)
                    // The elvis turns null into "", so both a null and an empty email show the
                    // prompt.
                    SimpleKeyValueComponent("Email address", (companyDetails.email?: "").ifEmpty {
                        "Enter your email name" })
                    Divider(modifier = Modifier.padding(horizontal = 20.dp), color = grey1)
                    SimpleKeyValueComponent("Address", (companyDetails.address?: "").ifEmpty {
                        "Enter your business address" })
                    Divider(modifier = Modifier.padding(horizontal = 20.dp), color = grey1)
                    // Country gets no empty check: a null country or a null name shows "Nigeria",
                    // while an empty name is shown as it is.
                    SimpleKeyValueComponent("Country", companyDetails.country?.name?: "Nigeria" )
                    Divider(modifier = Modifier.padding(horizontal = 20.dp), color = grey1)
                    SimpleKeyValueComponent("Phone number", (companyDetails.phoneNo?: "").ifEmpty {
                        "Enter your phone number" })
                }
            }
            // The button passes no field values; onSave gets no arguments.
            SabiButton(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 38.dp),
                text = "Save"){ onSave() }
        }
    }
}

@Preview("BusinessDetailsContentPreview")
@Composable
fun BusinessDetailsContentPreview() {
    // A default Company shows how each row looks for a company built with default values.
    BusinessDetailsContent(companyDetails = Company(), onSave = {})
}
