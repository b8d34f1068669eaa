/*
 * Wraps a function taking a controller, destination and optional arguments as a
 * NavController.OnDestinationChangedListener, and calls it on each destination change. Equality
 * and hashing go through the wrapped function, so two wrappers around one function instance are
 * equal.
 */
package com.velbevel.swiftreceipt.v2.products

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.FunctionAdapter

internal class ProductScreenNavDestinationListener(
    private val function: (
        @ParameterName(
            name = "controller"
        ) NavController,
        @ParameterName(name = "destination") NavDestination,
        @ParameterName(name = "arguments") Bundle?
    ) -> Unit
) : NavController.OnDestinationChangedListener, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only another listener that is also a FunctionAdapter can match; anything else is
        // unequal.
        if (other !is NavController.OnDestinationChangedListener || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        function(controller, destination, arguments)
    }
}
