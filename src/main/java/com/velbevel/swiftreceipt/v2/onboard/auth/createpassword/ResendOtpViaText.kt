/*
 * Bottom-sheet option that closes the sheet and asks the view model to resend the one-time code by
 * text message.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ModalBottomSheetState
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.OTPChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendOtpViaText(
    private val scope: CoroutineScope,
    private val viewModel: CreatePasswordViewModel,
    private val bottomState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // hide() is a suspend call, so it runs in the given scope and the resend below does not
        // wait for the animation.
        scope.launch {
            bottomState.hide()
        }
        viewModel.onResendOTPClicked(channel = OTPChannel.Text)
    }
}
