/*
 * Draws the create-new-password screen: a heading and message, an OTP field, a new-password field
 * and a repeat field, an optional notice card, a Confirm button and a resend area, with a support
 * link placed below by a ConstraintLayout. Every value shown comes in as a parameter, so the
 * screen state lives with the caller, who recomposes this function with new values. Each keystroke
 * or tap goes out through an object built from onAction, and the tap objects also get
 * keyboardController. The resend area switches between a tappable link and a countdown depending
 * on isTimerRunning.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velbevel.swiftreceipt.components.MainText
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.components.SecondaryText
import com.velbevel.swiftreceipt.ui.theme.GoldTint
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.Orange
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel.FormField
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel.InputFieldLabelState
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel.MessageViewState

/**
 * Everything the create-new-password screen shows, plus the single onAction callback; every
 * user input is sent through that callback rather than handled here.
 */
@Composable
fun CreateNewPasswordConstraints(
    onAction: (CreateNewPasswordAction) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    messageViewState: MessageViewState,
    otp: FormField.OTP,
    password: FormField.Password,
    inputFieldLabelState: InputFieldLabelState,
    newPasswordDuplicate: FormField.NewPasswordDuplicate,
    isOTPCardShown: Boolean,
    isTimerRunning: Boolean,
    remainingTime: String,
) {
        ConstraintLayout {
            // contentRef holds the main column and footerRef the support row; each is linked to
            // the other below so the footer sits under the content.
            val (contentRef, footerRef) = createRefs()

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .constrainAs(contentRef) {
                        // The top is tied to the parent, but the bottom is tied to the footer's
                        // top, so the footer bounds the column rather than the screen bottom.
                        top.linkTo(parent.top)
                        bottom.linkTo(footerRef.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and message both come from messageViewState and are centred one by one
                // with align, while the column's own alignment stays Start for the fields.
                MainText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = messageViewState.title,
                )

                Spacer(modifier = Modifier.height(10.dp))

                SecondaryText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = messageViewState.message,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // remember keyed on onAction keeps the same callback object across recompositions
                // and builds a new one only when a different onAction arrives. The OTP is typed on
                // a numeric keyboard, and otp.error is passed through for display.
                SabiTextField(
                    value = otp.text,
                    onValueChange = remember(onAction) { OtpFieldChanged(onAction) },
                    label = "OTP",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    error = otp.error
                )

                Spacer(modifier = Modifier.height(14.dp))

                // The label and keyboard both follow inputFieldLabelState: when isPin is true the
                // NumberPassword keyboard is used, otherwise the full Password keyboard.
                SabiTextField(
                    value = password.text,
                    onValueChange = remember(onAction) { PasswordFieldChanged(onAction) },
                    label = inputFieldLabelState.fieldLabel1,
                    isPassword = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (inputFieldLabelState.isPin)
                            KeyboardType.NumberPassword else KeyboardType.Password,
                    ),
                    error = password.error
                )

                Spacer(modifier = Modifier.height(14.dp))

                 // The same isPin rule is applied here, so both password entries always get the
                 // same keyboard; this field shows fieldLabel2 and its own error.
                 SabiTextField(
                    value = newPasswordDuplicate.text,
                    onValueChange = remember(onAction) { NewPasswordDuplicateChanged(onAction) },
                    label = inputFieldLabelState.fieldLabel2,
                    isPassword = true,
                    keyboardOptions = KeyboardOptions(
                     keyboardType = if (inputFieldLabelState.isPin)
                         KeyboardType.NumberPassword else KeyboardType.Password,
                    ),
                    error = newPasswordDuplicate.error,
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The card takes space only while isOTPCardShown is true.
                if (isOTPCardShown) {
                    // The card is flat, with zero elevation and a gold tint, and its body receives
                    // the same messageViewState that supplies the heading.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = GoldTint,
                        elevation = 0.dp,
                        content = { OtpCardMessage(messageViewState) },
                    )

                    // This spacer sits inside the if, so the 24dp gap disappears together with the
                    // card.
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // The callback is keyed on both keyboardController and onAction, so replacing
                // either one rebuilds it; keyboardController may be null here.
                SabiButton(
                    text = "Confirm",
                    onClick = remember(keyboardController, onAction) { ConfirmClick(keyboardController, onAction) },
                )

                Spacer(modifier = Modifier.height(24.dp))

                // With no timer running the user gets a tappable resend link; while it runs, only
                // a countdown is shown.
                if (!isTimerRunning) {
                    // fillMaxWidth followed by wrapContentWidth centres the row at its content's
                    // width. Because clickable comes after them, only the text area takes the tap,
                    // not the full width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth()
                            .clickable(
                                onClick = remember(keyboardController, onAction) { ResendOtpClick(keyboardController, onAction) },
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(text = "Didn't get the code? ")
                        // Only this part is coloured, but both texts share the row's single click
                        // target.
                        Text(text = "Resend OTP", color = Orange)
                    }
                } else {
                    // This row has no clickable, so resend cannot be triggered while the timer
                    // runs.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // remainingTime is inserted as given; for example, "45" yields "Resend
                        // code in 45 seconds...", so any formatting is up to the caller.
                        Text(
                            text = "Resend code in $remainingTime seconds...",
                            color = Grey5,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }

            // The padding is applied before clickable, so the 15dp of vertical padding lies
            // outside the tap area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .padding(vertical = 15.dp)
                    .clickable(
                        onClick = remember(onAction, keyboardController) { ContactSupportClick(onAction, keyboardController) },
                    )
                    .constrainAs(footerRef) {
                        // Linking both start and end to the parent centres the footer
                        // horizontally.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // With the top linked to the content's bottom plus 20dp and the bottom
                        // linked to the parent's bottom, the footer is held between the content
                        // and the screen edge.
                        top.linkTo(contentRef.bottom, margin = 20.dp)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // As in the resend link, the plain and coloured texts form one tappable unit.
                Text(text = "Need help? ")
                Text(text = "Contact Support", color = Orange)
            }
        }
    }
