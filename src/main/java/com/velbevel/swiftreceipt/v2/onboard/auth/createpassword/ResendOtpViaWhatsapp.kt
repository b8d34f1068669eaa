/*
 * Bottom-sheet option that closes the sheet and asks the view model to resend the one-time code
 * through the WhatsApp channel.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ModalBottomSheetState
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.OTPChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendOtpViaWhatsapp(
    private val scope: CoroutineScope,
    private val viewModel: CreatePasswordViewModel,
    private val bottomState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // The sheet hides in a separate coroutine, so the resend below is requested while the
        // sheet is still animating closed.
        scope.launch {
            bottomState.hide()
        }
        viewModel.onResendOTPClicked(channel = OTPChannel.Whatsapp)
    }
}
