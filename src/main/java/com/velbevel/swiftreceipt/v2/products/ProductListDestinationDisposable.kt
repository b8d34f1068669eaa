/*
 * Removes the given destination listener from the nav controller when the enclosing
 * DisposableEffect leaves composition, so it stops receiving changes.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class ProductListDestinationDisposable(
    private val navController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
