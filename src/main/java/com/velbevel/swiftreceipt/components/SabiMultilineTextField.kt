/*
 * Draws a labelled text field of fixed height with an optional rounded border that is orange while
 * the field has focus and grey otherwise. A remembered focus flag, set by the field's focus
 * callback, is the only state, and it picks the border colour on each recomposition. The caller
 * owns the text: it passes value in and receives edits through onValueChange. On Done the soft
 * keyboard is hidden, and on Next focus moves to a caller-supplied requester. A non-null error
 * marks the field as in error and slides in a small line of error text below it.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.ui.theme.shapes

/**
 * Preview with an empty value and no error, so only the label and the grey border show.
 */
@ExperimentalAnimationApi
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun MultilineSabiTextFieldPreview() {
    MultilineSabiTextField(
        value = "",
        onValueChange = {},
        label = "Customer address",
    )
}

/**
 * The modifier parameter is applied to the inner TextField, not to the bordered Box, so sizes set
 * by a caller sit inside the border. Setting editable to false makes the field read-only, while
 * enabled false disables it.
 */
@ExperimentalAnimationApi
@Composable
fun MultilineSabiTextField(
    modifier: Modifier = Modifier,
    value: String,
    textColor: Color = Color.Unspecified,
    height: Dp = 100.dp,
    onValueChange: (String) -> Unit,
    label: String,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text
    ),
    error: String? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    withBorder: Boolean = true,
) {
    // This can be null when no keyboard controller is available, which is why onDone uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Starts false, so the border is grey until the field first gains focus.
    val isFocused = remember {
        mutableStateOf(false)
    }

    //modifier that define the border color while the field is in focus and when not in focus
    val textFieldModifier = Modifier
        .then(
            if (withBorder) Modifier
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = if (isFocused.value) orange else grey5
                    ),
                    shapes.large
                )
            else Modifier
        )

    Column {
    // The outline is drawn on this Box, and the TextField's own indicator lines are set to
    // transparent below, so the border is the only outline shown.
    Box(modifier = textFieldModifier, contentAlignment = Alignment.TopStart) {
        TextField(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .onFocusChanged {
                    isFocused.value = it.isFocused
                }
                .then(
                    if (focusRequester != null) {
                        // Attaches the caller's requester so that other code can move focus into
                        // this field.
                        Modifier.focusRequester(focusRequester)
                    } else {
                        Modifier
                    }
                ),
            value = value,
            onValueChange = onValueChange,
            label = {
                Text(label)
            },
            isError = error != null,
            enabled = enabled,
            readOnly = !editable,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }, onNext = {
                if (nextFocusRequester != null) nextFocusRequester.requestFocus()
            }),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = orange,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedLabelColor = orange
            ),
            textStyle =
            MaterialTheme.typography.body1.copy(
                textColor
            )
        )
    }

        // This 5 dp gap is kept even when no error is shown.
        Spacer(modifier = Modifier.height(5.dp))
        // While the exit animation runs, error may already be null, so the text falls back to an
        // empty string.
        AnimatedVisibility(
            visible = error != null,
            content = {
                Text(
                    text = error ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 12.dp),
                    color = MaterialTheme.colors.error,
                    fontSize = 12.sp
                )
            }
        )
    }
}
