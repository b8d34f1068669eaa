/*
 * Turns each EnterOTPViewModel.ActionState it is given into a screen effect: a message is shown
 * through showActionSnackbar on the given scope, GoBack pops the navigation back stack, and
 * NavToMain calls openMain. As a FlowCollector it receives actions one at a time, in the order
 * they are emitted.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EnterOTPActionCollector(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val openMain: () -> (Unit),
    private val scaffoldState: ScaffoldState
) : FlowCollector<EnterOTPViewModel.ActionState> {
    override suspend fun emit(value: EnterOTPViewModel.ActionState) {
        when (value) {
            is EnterOTPViewModel.ActionState.ShowMessage -> {
                // Launched in its own coroutine so emit returns at once, and later actions are not
                // held up while showActionSnackbar runs.
                scope.launch { showActionSnackbar(scaffoldState, value) }
            }
            EnterOTPViewModel.ActionState.GoBack -> {
                navController.popBackStack()
            }
            // openMain runs inside emit itself, so the next action is not delivered until this
            // call returns.
            EnterOTPViewModel.ActionState.NavToMain -> {
                openMain.invoke()
            }
        }
    }
}
