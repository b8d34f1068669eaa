/*
 * Watches navigation destination changes and calls ReceiptViewModel.onNavResult when the new route
 * is exactly "home" or "editProduct/{isReceipt}". Every other route is ignored.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class ReceiptNavListener(
    private val viewModel: ReceiptViewModel,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.route == "home" || destination.route == "editProduct/{isReceipt}"){
            viewModel.onNavResult()
        }
    }
}
