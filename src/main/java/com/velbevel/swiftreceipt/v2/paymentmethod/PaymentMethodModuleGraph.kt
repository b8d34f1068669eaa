/*
 * Registers the "choose_payment_method" route, rendering ChoosePaymentMethodScreen with the shared
 * nav controller so the screen can navigate.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

fun NavGraphBuilder.paymentMethodModuleGraph(navController: NavHostController) {
    composable(
        route = "choose_payment_method"
    ) {
        ChoosePaymentMethodScreen(
            controller = navController
        )
    }
}
