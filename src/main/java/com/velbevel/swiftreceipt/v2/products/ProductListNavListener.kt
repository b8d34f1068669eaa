/*
 * Calls the view model's onResume each time navigation lands on the selectProduct/{isReceipt}
 * destination, and prints every destination's route to standard output.
 */
package com.velbevel.swiftreceipt.v2.products

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination

internal class ProductListNavListener(
    private val viewModel: ProductListViewModel,
) : OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        println("route - " + destination.route.toString())
        // The match is against the route pattern string, not the filled-in argument values.
        if (destination.route == "selectProduct/{isReceipt}") {
            viewModel.onResume()
        }
    }
}
