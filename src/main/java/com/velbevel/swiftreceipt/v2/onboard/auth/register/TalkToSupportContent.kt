/*
 * Draws a small clickable support button for the app bar's menu slot: a question-mark icon stacked
 * above a bold caption. A click anywhere in the column runs TalkToSupportAction, which sends
 * Support to the onAction callback. The button keeps no state of its own, so the same onAction it
 * receives is the only link back to the register screen.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.black

@Composable
internal fun TalkToSupportContent(
    onAction: (RegisterAction) -> Unit,
) {
        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .clickable(onClick = remember(onAction) { TalkToSupportAction(onAction) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so the icon has no label of its own for screen
            // readers.
            Image(
                painter = painterResource(id = R.drawable.question_mark),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
            // The 40dp width forces the 10sp caption to wrap across lines, and the 9sp line height
            // packs those lines tighter than the font size.
            Text(
                text = "Talk To Support",
                modifier = Modifier.width(40.dp),
                color = black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 9.sp
            )
        }
}
