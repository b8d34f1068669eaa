/*
 * Shows each emitted string as a snackbar in the scaffold, replacing any one still visible.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SnackbarMessageCollector(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : FlowCollector<String> {
    override suspend fun emit(
        value: String
    ) {
        // Launching lets emit return without waiting for showSnackbar, which suspends until the
        // snackbar is dismissed.
        scope.launch {
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            scaffoldState.snackbarHostState.showSnackbar(value)
        }
    }
}
