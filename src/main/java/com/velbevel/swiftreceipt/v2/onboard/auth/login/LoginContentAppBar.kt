/*
 * Builds the login screen's top bar with two taps that turn into LoginActions. The back action
 * hides the keyboard and then sends GoBack. The menu slot is a tappable question-mark icon with a
 * label, and it sends Support. Both click lambdas are remembered against their inputs, so
 * recomposition reuses the same lambda until keyboardController or onAction changes.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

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
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.black

@Composable
fun LoginContentAppBar(
    keyboardController: SoftwareKeyboardController?,
    onAction: (LoginAction) -> Unit
) {
    SabiAppBar(
        icon = null,
        onIconClicked = remember(keyboardController, onAction) {
            {
                keyboardController?.hide()
                onAction(LoginAction.GoBack)
            }
        },
        showMoreIcon = false,
        menuAction = {
            Column(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickable(onClick = remember(onAction) {
                        {
                            onAction(LoginAction.Support)
                        }
                    }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative for accessibility, and
                // the text below carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.question_mark),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
                // The fixed 40dp width makes the label wrap, and the 9sp line height under a 10sp
                // font stacks those lines tightly.
                Text(
                    text = "Talk To Support",
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    color = black,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(40.dp),
                    lineHeight = 9.sp
                )
            }
        }
    )
}
