/*
 * Shows a prompt beside an orange "Log In" label in one row, and tapping the row calls the
 * supplied callback.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.velbevel.swiftreceipt.ui.theme.orange

@Composable
fun LoginButton(modifier: Modifier = Modifier, onClick: () -> Unit){
    // wrapContentWidth after fillMaxWidth centres the row within the full width. Because clickable
    // comes last, only the content-sized area takes taps.
    Row(
        modifier.fillMaxWidth()
            .wrapContentWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ){
        // The trailing space keeps the prompt apart from the label.
        Text(
            text = "Got an account? "
        )
        Text(
            text = "Log In",
            color = orange,
        )
    }
}

@Preview
@Composable
fun PreviewLoginButton(){
    // The callback is empty, so tapping the preview does nothing.
    LoginButton(onClick = {})
}
