/*
 * Builds a phone-number input row: a read-only country field showing a flag and dialing code,
 * beside an editable number field. The composable holds no state; the caller supplies the text,
 * error and loading flag and gets edits and country taps back through the two callbacks.
 * ClickableLayer stacks a transparent clickable box over any content so taps reach one handler
 * instead of the field beneath.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Preview
@Composable
fun SabiPhoneNumberTextFieldPreview() {
    // The empty no-op callbacks mean the preview only renders; taps and typing change nothing.
    SabiPhoneNumberTextField(
        countryFlag = "\uD83C\uDDF3\uD83C\uDDEC",
        countryPhoneCode = "+234",
        phoneNumberText = "",
        onSelectCountryClicked = {},
        onPhoneValueChanged = {}
    )
}

@ExperimentalAnimationApi
@Composable
fun SabiPhoneNumberTextField(
    isLoading: Boolean = false,
    label: String = "Phone number",
    countryFlag: String,
    countryPhoneCode: String,
    phoneNumberText: String,
    phoneNumberError: String? = null,
    keyboardAction: ImeAction = ImeAction.Next,
    onPhoneValueChanged: (String) -> Unit,
    onSelectCountryClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weights 1.5 and 3 split the width left after the 8dp spacer one third to the country
        // field and two thirds to the number field.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1.5f),
            contentAlignment = Alignment.TopStart
        ) {
            // The country field ignores typed input through its empty onValueChange, so the
            // overlay's tap, passed to onSelectCountryClicked, is the only way to change it.
            ClickableLayer(
                modifier = Modifier
                    .fillMaxWidth(),
                content = {
                    SabiTextField(
                        value = "$countryFlag  $countryPhoneCode",
                        onValueChange = {},
                        label = "Country"
                    )
                },
                onClick = { onSelectCountryClicked() }
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(3f),
            contentAlignment = Alignment.TopStart
        ) {
            // The field shows only phoneNumberText, so the caller must feed each edit back in or
            // typing appears to do nothing; while isLoading is true, editable is passed as false.
            SabiTextField(
                value = phoneNumberText,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = keyboardAction
                ),
                onValueChange = { onPhoneValueChanged(it) },
                label = label,
                error = phoneNumberError,
                editable = !isLoading
            )
        }
    }
}

@Composable
fun ClickableLayer(
    modifier: Modifier,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Content is drawn first so the later overlay sits above it in the Box and gets the
        // clicks; matchParentSize fits the overlay to the content without changing the Box's
        // measured size.
        content()
        // Invisible overlay covering the content so the whole area reacts to clicks
        Box(modifier = Modifier
            .matchParentSize()
            .alpha(0f)
            .clickable { onClick() })
    }
}
