/*
 * Small shared UI helpers: a one-button alert dialog and Compose wrappers that fix the label
 * style, the text-field label and the progress layout for screens.
 */
package com.velbevel.swiftreceipt.ui.components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A plain message dialog with an OK button.
 */
object InfoDialog {
    /**
     * A null message shows only the title, and the null click listener leaves the OK button to
     * just dismiss.
     */
    fun show(context: Context, title: String, message: String? = null) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleSmall)
}

@Composable
fun SwiftTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    // Holds no text of its own: the caller keeps value and must feed onValueChange back into it,
    // or typing is lost.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(text = label) }
    )
}

@Composable
fun FullScreenProgress(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
