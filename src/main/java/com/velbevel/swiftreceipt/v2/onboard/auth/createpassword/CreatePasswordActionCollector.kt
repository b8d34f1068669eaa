/*
 * Collects ActionState events from a flow and turns them into navigation or UI effects. It can pop
 * back to the account-selection or login route, go back one screen, show a snackbar, open the
 * bottom sheet, or open a success route. Snackbar and sheet calls suspend, so they run in the
 * given scope. Navigation happens directly, and any other event is ignored.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel.ActionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CreatePasswordActionCollector(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val bottomState: ModalBottomSheetState,
) : FlowCollector<ActionState > {

    override suspend fun emit(event: ActionState) {
        when (event) {
            is ActionState.NavToSignUp -> navController.popBackStack(
                route = "select_account_to_create",
                inclusive = false,
                saveState = false
            )

            // A plain pop removes only the top destination. The route pops above and below use
            // inclusive = false, so they stop at the named destination and leave it on top.
            ActionState.GoBack -> navController.popBackStack()
            is ActionState.NavToLogin -> navController.popBackStack(
                route = "login",
                inclusive = false,
                saveState = false
            )

            is ActionState.ShowMessage -> {
                // showSnackbar suspends until the snackbar goes away. Launching it here keeps emit
                // from blocking the collection of later events.
                scope.launch {
                    // Replace any snackbar still on screen with the new message
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    scaffoldState.snackbarHostState.showSnackbar(event.message)
                }
            }

            ActionState.ShowResendOtpDialog -> {
                scope.launch {
                    bottomState.show()
                }
            }

            is ActionState.NavToSuccess -> {
                // The title and message become path segments of the route. For example, title A
                // and message B give success_screen/A/B.
                navController.navigate("success_screen/${event.title}/${event.message}")
            }

            else -> Unit
        }
    }

}
