/*
 * Serves as the cleanup result of a Compose DisposableEffect. When the effect is disposed, it
 * removes the given destination listener from the NavHostController, so the listener gets no
 * further changes.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

internal class ReceiptScreenDisposable(
    private val navController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener,
) :
    DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
