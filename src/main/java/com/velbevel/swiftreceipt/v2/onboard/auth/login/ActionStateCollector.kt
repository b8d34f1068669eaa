/*
 * Turns each login view model action into a UI effect: leaving the screen, showing an error
 * snackbar or changing route. The isFirstDestination flag decides two things: whether going back
 * uses the supplied callback or the back stack, and whether sign-up is pushed fresh or popped back
 * to.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles login actions: back navigation, error snackbars and navigation to other screens.
 */
class ActionStateCollector(
    private val isFirstDestination: Boolean,
    private val altGoBack: () -> Unit,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val openMain: () -> Unit,
    private val scaffoldState: ScaffoldState,
) : FlowCollector<LoginViewModel.ActionState> {
    override suspend fun emit(value: LoginViewModel.ActionState) {
        val actionState: LoginViewModel.ActionState = value
        if (actionState == LoginViewModel.ActionState.GoBack) {
            // As first destination nothing sits behind login to pop, so the supplied callback
            // handles leaving instead.
            if (isFirstDestination) {
                altGoBack()
            } else {
                navController.popBackStack()
            }
        }else if (actionState is LoginViewModel.ActionState.ShowError) {
            // showSnackbar suspends until the snackbar closes, so launching it keeps emit from
            // blocking the next action.
            scope.launch {
                // Dismissing the visible snackbar first lets the new error show at once rather
                // than queue behind it.
                scaffoldState.snackbarHostState
                    .currentSnackbarData
                    ?.dismiss()
                scaffoldState.snackbarHostState.showSnackbar(actionState.message)
            }
        }else if (actionState is LoginViewModel.ActionState.NavToSignUp) {
            if (isFirstDestination) {
                navController.popBackStack()
                navController.navigate("select_account_to_create")
            } else {
                // Pops back to the existing sign-up entry and keeps it, since inclusive is false.
                navController.popBackStack("select_account_to_create", false)
            }
        }else if (actionState is LoginViewModel.ActionState.NavToForgotPassword) {
            navController.navigate("resetPassword")
        }else if (actionState == LoginViewModel.ActionState.NavigateToSelectCountry) {
            navController.navigate("SelectCountry")
        }else if (actionState == LoginViewModel.ActionState.NavToHome) {
            openMain()
        }
    }
}
