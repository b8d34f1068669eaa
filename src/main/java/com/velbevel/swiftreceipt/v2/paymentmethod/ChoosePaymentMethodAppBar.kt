/*
 * Shows an app bar with a fixed title whose icon pops the navigation back stack, or does nothing
 * when no controller is given.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.components.SabiAppBar

@Composable
internal fun ChoosePaymentMethodAppBar(
    navController: NavHostController?
) = SabiAppBar(
    title = "Choose method to receive payment",
    onIconClicked = { navController?.popBackStack() }
)
