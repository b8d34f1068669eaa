/*
 * Draws the OTP card message as one full-width row with 15 dp horizontal and 17 dp vertical
 * padding, vertically centred and start-aligned. It shows the view state's otpCardMsg in gold with
 * the theme's subtitle2 style.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.ui.theme.gold

@Composable
internal fun OtpCardMessageRow(viewState: EnterOTPViewModel.ViewState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 17.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // An empty otpCardMsg still leaves the row's padding in place, so the row keeps taking up
        // space.
        Text(
            text = viewState.otpCardMsg,
            color = gold,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
