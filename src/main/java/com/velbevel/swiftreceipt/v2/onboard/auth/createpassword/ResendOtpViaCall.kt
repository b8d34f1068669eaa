/*
 * Bottom-sheet option that closes the sheet and asks the view model to resend the one-time code by
 * phone call.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ModalBottomSheetState
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.OTPChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendOtpViaCall(
    private val scope: CoroutineScope,
    private val viewModel: CreatePasswordViewModel,
    private val bottomState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // hide() suspends while the sheet animates, so launch lets the resend below start without
        // waiting for it.
        scope.launch {
            bottomState.hide()
        }
        viewModel.onResendOTPClicked(channel = OTPChannel.Call)
    }
}
