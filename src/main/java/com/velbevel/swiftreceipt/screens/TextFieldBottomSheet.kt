/*
 * Shows a titled text-entry sheet whose starting values come from a view model, and sends the
 * typed text back on save. TextFieldEntryScreen collects the view model's state and hands it to
 * TextFieldBottomSheet, which keeps its own copy of the text while the user edits. Only a click on
 * the button passes that copy to onSave. Saving and closing both pop the navigation back stack,
 * but only saving reaches the view model.
 */
package com.velbevel.swiftreceipt.screens

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TextFieldEntryScreen(viewModel: TextFieldEntryViewModel, navController: NavHostController) {
    // collectAsState is called with no initial value, so each of these four properties must be a
    // StateFlow; every emission recomposes this screen.
    val text by viewModel.text.collectAsState()
    val label by viewModel.label.collectAsState()
    val title by viewModel.title.collectAsState()
    val isFieldNumberOnly by viewModel.isFieldNumberOnly.collectAsState()
    TextFieldBottomSheet(
        text,
        label,
        title,
        isFieldNumberOnly,
        onSave = {
            viewModel.onSaveClicked(it)
            navController.popBackStack()
        },
        onClose = {
            navController.popBackStack()
        })

}

@ExperimentalAnimationApi
@Composable
fun TextFieldBottomSheet(
    text: String = "",
    label: String = "",
    title: String = "",
    isFieldNumberOnly: Boolean = false,
    buttonText: String = "Save",
    onSave: (text: String) -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    onClose: () -> Unit
) {
    // The remember has no key, so text only seeds the field on first composition; later changes to
    // the text argument do not replace what the user has typed.
    var textVal by remember { mutableStateOf(text) }
    QuickReceiptTheme {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.ExtraBold)
                )
                // The close icon has a null contentDescription, so accessibility services give it
                // no label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onClose()
                    }
                )
            }
            MultilineSabiTextField(
                value = textVal,
                onValueChange = {
                    textVal = it
                },
                label = label,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (isFieldNumberOnly) KeyboardType.Number else KeyboardType.Text,
                    imeAction = if (isFieldNumberOnly) ImeAction.Done else imeAction

                )
            )
            SabiButton(
                modifier = Modifier.padding(vertical = 29.dp),
                text = buttonText,
                onClick = {
                    onSave(textVal)
                }
            )
        }
    }
}

@ExperimentalAnimationApi
@Composable
@Preview
fun FilledBillingAddressContentPreview() {
    // Text is left at its default, so the preview starts with an empty field and the default Save
    // button.
    TextFieldBottomSheet(
        label = "address", title = "Billing Address", onSave = {}, onClose = {}
    )
}

@ExperimentalAnimationApi
@Composable
@Preview
fun BillingAddressContentPreview() {
    TextFieldBottomSheet(
        label = "address", title = "Billing Address", onSave = {}, onClose = {}
    )
}
