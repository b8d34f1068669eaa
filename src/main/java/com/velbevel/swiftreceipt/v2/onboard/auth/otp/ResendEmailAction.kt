/*
 * A no-argument callback for the Email resend option: it closes the modal bottom sheet and asks
 * the view model to resend the code over OTPChannel.Email.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ResendEmailAction(
    private val scope: CoroutineScope,
    private val viewModel: EnterOTPViewModel,
    private val bottomState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomState.hide()
        }
        // Does not wait for the launched hide, so the resend may begin before the sheet has fully
        // closed.
        viewModel.onResendOTPClicked(OTPChannel.Email)
    }

}
