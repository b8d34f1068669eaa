/*
 * Routes each EnterOTPAction from the OTP screen to its effect. Confirm, form edits and back go to
 * EnterOTPViewModel. Skip pops the navigation back stack. Resend shows the modal bottom sheet
 * inside the supplied coroutine scope, because showing the sheet suspends. Both support actions
 * call the given callback.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EnterOTPActionHandler(
    private val viewModel: EnterOTPViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val onContactSupportClicked: () -> Unit,
    private val bottomState: ModalBottomSheetState
) : (EnterOTPAction) -> Unit {
    override fun invoke(action: EnterOTPAction) {
        when (action) {
            is EnterOTPAction.ConfirmClicked -> viewModel.onConfirmClicked()
            is EnterOTPAction.FormFieldChanged -> viewModel.onFormFieldChanged(action.s, action.field)
            is EnterOTPAction.Skip -> {
                // Pop as many times as there are entries on the back stack when skipping starts
                for (i in 0 until navController.currentBackStack.value.size) {
                    // The loop count is the back stack size read once, when the range is built.
                    // Each pop shrinks the stack, but the number of pops does not change.
                    navController.popBackStack()
                }
            }
            is EnterOTPAction.GoBack -> viewModel.onBackPressed()
            is EnterOTPAction.ResendOTPClicked -> scope.launch { bottomState.show() }
            is EnterOTPAction.ContactSupportClicked, EnterOTPAction.Support -> onContactSupportClicked()
        }
    }
}
