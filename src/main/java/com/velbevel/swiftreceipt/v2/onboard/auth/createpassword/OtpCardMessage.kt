/*
 * Shows the OTP card text from the message view state as one gold subtitle2 line, placed at the
 * start of a full-width row.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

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
fun OtpCardMessage(messageViewState: CreatePasswordViewModel.MessageViewState) {
    // The row fills the width and pads 15dp on both sides and 17dp above and below, keeping the
    // text vertically centred.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15.dp,
                top = 17.dp,
                end = 15.dp,
                bottom = 17.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content comes only from otpCardMsg; nothing here trims or formats it.
        Text(
            text = messageViewState.otpCardMsg,
            color = gold,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
