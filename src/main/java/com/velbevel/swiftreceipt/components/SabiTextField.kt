/*
 * Draws outlined Material text fields with orange focus colours, an optional password mask with an
 * eye toggle, keyboard Done and Next handling, and an animated error line. SabiTextField and
 * SabiNumberFormatTextField both turn their caller's input into a TextFieldValue and pass it to
 * SabiBaseTextField, which holds the password-visibility state and the keyboard actions.
 * SabiTextField lets the caller own only the text and keeps cursor and selection in its own state.
 * SabiNumberFormatTextField leaves the whole TextFieldValue to the caller and passes each edit
 * through withCommas first.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.withCommas
import com.velbevel.swiftreceipt.ui.theme.orange

@ExperimentalAnimationApi
@Composable
fun SabiTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    error: String? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The remembered state holds selection and composition across recompositions; its initial
    // value is used only on the first composition.
    val state = remember { mutableStateOf(TextFieldValue(value)) }
    // Text always comes from the caller's value, so changes made outside the field win, while
    // selection and composition come from the local state.
    val textFieldValue = state.value.copy(text = value)
    // The lambda is rebuilt whenever value or onValueChange changes, so the comparison below
    // always checks against the current text.
    val onChange = remember(state, value, onValueChange) {
        { newState: TextFieldValue ->
            state.value = newState
            // A change to the cursor or selection alone only updates local state; the caller is
            // notified only when the text itself differs.
            if (value != newState.text) {
                onValueChange(newState.text)
            }
        }
    }

    SabiBaseTextField(
        modifier = modifier,
        value = textFieldValue,
        onValueChange = onChange,
        label = label,
        isPassword = isPassword,
        singleLine = singleLine,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        keyboardOptions = keyboardOptions,
        error = error,
        enabled = enabled,
        editable = editable,
        trailingIcon = trailingIcon
    )
}

@ExperimentalAnimationApi
@Composable
fun SabiNumberFormatTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    error: String? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // The lambda is keyed only on onValueChange. The caller receives the text after withCommas,
    // with the cursor collapsed to the raw edit's length plus one. For example, if the raw text is
    // "1234", the selection is set to index 5 whatever the formatted length is. Empty text puts
    // the cursor at 0.
    val onChange = remember(onValueChange) {
        { newValue: TextFieldValue ->
            onValueChange(
                newValue.copy(
                    text = newValue.text.withCommas(),
                    selection = TextRange(
                        if (newValue.text.isNotEmpty()) newValue.text.length + 1 else 0
                    )
                )
            )
        }
    }

    // The caller's TextFieldValue is passed through unchanged, so the caller must store what
    // onChange hands back or the field will not update.
    SabiBaseTextField(
        modifier = modifier,
        value = value,
        onValueChange = onChange,
        label = label,
        isPassword = isPassword,
        singleLine = singleLine,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        keyboardOptions = keyboardOptions,
        error = error,
        enabled = enabled,
        editable = editable,
        trailingIcon = trailingIcon
    )
}

@ExperimentalAnimationApi
@Composable
fun SabiBaseTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    error: String? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The controller can be null, which is why onDone uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each field instance starts masked and remembers its own visibility flag.
    var passwordVisible by remember { mutableStateOf(false) }

    // The field always fills the width. The focus requester is attached only when one is given,
    // and a null leaves the modifier as it was.
    val definedModifier = modifier
        .fillMaxWidth()
        .then(
            if (focusRequester != null) {
                Modifier.focusRequester(focusRequester)
            } else {
                Modifier
            }
        )

    // The slot is null when there is neither a password nor a custom icon, so no trailing slot is
    // laid out. For password fields, the eye toggle replaces any trailingIcon passed in.
    val trailing: @Composable (() -> Unit)? = if (!isPassword && trailingIcon == null) null
    else {
        {
            if (!isPassword) {
                trailingIcon?.invoke()
            } else {
                Icon(
                    imageVector = if (passwordVisible) Icons.Default.VisibilityOff
                    else Icons.Default.Visibility,
                    modifier = Modifier.clickable {
                        // Flipping this flag recomposes the field and switches its
                        // visualTransformation between masked and plain.
                        passwordVisible = passwordVisible.not()
                    },
                    contentDescription = null
                )
            }
        }
    }

    // Done hides the soft keyboard. The lambda is remembered per controller so a new one is not
    // built on every recomposition.
    val onDone: KeyboardActionScope.() -> Unit = remember(keyboardController) {
        { keyboardController?.hide() }
    }
    // Which action fires depends on the imeAction in the caller's keyboardOptions. Next moves
    // focus only when nextFocusRequester is given and otherwise does nothing.
    val actions = KeyboardActions(
        onDone = onDone,
        onNext = {
            nextFocusRequester?.requestFocus()
        }
    )
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        cursorColor = orange,
        focusedBorderColor = orange,
        focusedLabelColor = orange
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // enabled=false disables the field entirely, while editable=false keeps it enabled but
        // read-only. isError follows whether an error string is present.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = definedModifier,
            enabled = enabled,
            readOnly = editable.not(),
            label = { Text(label) },
            trailingIcon = trailing,
            isError = error != null,
            visualTransformation = when {
                // Text is masked only for password fields whose toggle is off.
                isPassword && !passwordVisible -> PasswordVisualTransformation()
                else -> VisualTransformation.None
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = singleLine,
            colors = colors
        )

        // The spacer is always laid out, even when there is no error, so the field's height below
        // the input stays the same.
        Spacer(Modifier.height(5.dp))

        // The error text animates in when error becomes non-null. The empty-string fallback keeps
        // Text valid while the content is still composed during the exit animation.
        AnimatedVisibility(visible = error != null) {
            Text(
                text = error ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                color = MaterialTheme.colors.error,
                fontSize = 12.sp,
            )
        }
    }
}

@Preview
@ExperimentalAnimationApi
@Composable
fun DefaultSabiTextPreview() {
    // Shows the plain single-line field with text and no trailing icon.
    SabiTextField(
        value = "some value",
        onValueChange = {},
        label = "Enter name",
    )
}

@Preview
@ExperimentalAnimationApi
@Composable
fun SabiTextFieldTrailingIconPreview() {
    // Shows an empty field with a custom orange Add icon in the trailing slot.
    SabiTextField(
        value = "",
        onValueChange = {},
        label = "Enter name",
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.Add,
                modifier = Modifier.size(24.dp),
                contentDescription = "",
                tint = orange
            )
        }
    )
}
