/*
 * Turns each RegisterViewModel action into a navigation step or an error snackbar, as a
 * FlowCollector passed to a flow's collect. Errors run in a new coroutine on the given scope, so
 * emit returns without waiting for the snackbar.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RegisterActionCollector(
    private val openedFromIntro: Boolean,
    private val activityBackPressed: ()-> Unit,
    private val navController: NavHostController,
    private val scope :CoroutineScope,
    private val scaffoldState: ScaffoldState
): FlowCollector<RegisterViewModel.ActionState> {
    override suspend fun emit(value: RegisterViewModel.ActionState) {
        when(value){
            RegisterViewModel.ActionState.GoBack ->{
                // When true, back is handed to the activity instead of popping this nav stack.
                if(openedFromIntro){
                    activityBackPressed()
                }else{
                    navController.popBackStack()
                }
            }
            is RegisterViewModel.ActionState.Proceed ->{
                navController.navigate("confirmOTP/${value.phoneOrEmail}/${value.isNigerian}/${value.userId}")
            }
            is RegisterViewModel.ActionState.ShowError ->{
                // Replace any visible snackbar with the new error message
                scope.launch{
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    // showSnackbar suspends until the snackbar is dismissed, which is why it runs
                    // in its own launch.
                    scaffoldState.snackbarHostState.showSnackbar(value.message)
                }
            }
            RegisterViewModel.ActionState.NavigateToSelectCountry ->{
                navController.navigate("SelectCountry")
            }
            else->{
                //nothing
            }
        }
    }

}
