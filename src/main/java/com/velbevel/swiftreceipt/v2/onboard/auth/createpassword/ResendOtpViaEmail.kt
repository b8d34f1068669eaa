/*
 * Bottom-sheet option that closes the sheet and asks the view model to resend the one-time code by
 * email.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ModalBottomSheetState
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.OTPChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendOtpViaEmail(
    private val scope: CoroutineScope,
    private val viewModel: CreatePasswordViewModel,
    private val bottomState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // launch returns at once, so the sheet hides in parallel with the resend request rather
        // than before it.
        scope.launch {
            bottomState.hide()
        }
        viewModel.onResendOTPClicked(channel = OTPChannel.Email)
    }
}
