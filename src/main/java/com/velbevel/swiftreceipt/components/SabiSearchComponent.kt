/*
 * Draws a rounded, filled, single-line search field whose text is controlled by the caller, plus
 * three previews showing it empty, with an overlong hint, and with typed text. The caller owns
 * searchText and must pass back the value it gets through onValueChange, or typing has no visible
 * effect.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.grey9
import com.velbevel.swiftreceipt.ui.theme.hintText
import com.velbevel.swiftreceipt.ui.theme.searchBarShape

@Composable
fun SabiSearchBox(
    modifier: Modifier = Modifier,
    searchText: String,
    searchHint: String,
    backgroundColor: Color = grey1,
    onValueChange: (String) -> Unit,
) {

    // The Box paints the fill and rounded shape, so the TextField colors below are transparent to
    // let that fill show through.
    Box(
        modifier = modifier
            .background(backgroundColor, shape = searchBarShape.medium)
    ) {
        // The fixed 56.dp height and singleLine keep the field one row tall. Hiding the indicator
        // colors removes the underline whether the field is focused, unfocused or disabled.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            value = searchText,
            onValueChange = onValueChange,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            leadingIcon = { Icon(
                Icons.Default.Search,
                tint = grey9,
                contentDescription = "Search icon",
            ) },
            placeholder = {
                Text(
                    text = searchHint,
                    color = hintText,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        )
    }
}

@Preview
@Composable
fun DefaultSabiSearchBox() {
    // The trailing lambda is onValueChange. It ignores input, so the preview text never changes.
    SabiSearchBox(
        searchText = "",
        searchHint = "Search for product"
    ) {

    }
}

@Preview
@Composable
fun LongTextSabiSearchBox() {
    // The long hint shows the placeholder cut off with an ellipsis on one line, since softWrap is
    // false and maxLines is 1.
    SabiSearchBox(
        searchText = "",
        searchHint = "Search for product by name or phone number, this is a very long text"
    ) {

    }
}

@Preview
@Composable
fun DefaultFilledSabiSearchBox() {
    // A non-empty searchText replaces the placeholder with the entered text.
    SabiSearchBox(
        searchText = "gdfd",
        searchHint = "Search for product"
    ) {

    }
}
