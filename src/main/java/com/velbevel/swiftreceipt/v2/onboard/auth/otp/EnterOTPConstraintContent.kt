/*
 * Builds the OTP confirmation screen as a top-to-bottom column of constrained views: a title, the
 * message and email or phone taken from the view state, the OTP field, an optional notice card,
 * the Confirm button, a resend line and a support link. Field edits and taps are handed to small
 * handler objects built from onAction, and some also get the keyboard controller. Loading, timer
 * and card flags only switch views on, off or to disabled, so the caller decides every state
 * change.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.ui.theme.black
import com.velbevel.swiftreceipt.ui.theme.goldTint
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel.FormField.OTP
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel.ViewState

/**
 * Lays out the OTP entry screen inside a ConstraintLayoutScope owned by the caller. Every input
 * comes from the caller and user events go out through onAction, so this holds no state.
 */
@Composable
internal fun ConstraintLayoutScope.OtpConstraintContent(
    viewState: ViewState,
    isTimerRunning: Boolean,
    keyboardController: SoftwareKeyboardController?,
    onAction: (EnterOTPAction) -> Unit,
    otp: OTP,
    isLoading: Boolean,
    isOTPCardShown: Boolean,
    remainingTime: String
) {
            // createRefs gives one reference per view, and the destructuring order doesn't matter.
            // A constrainAs block may link to a ref declared later, as the title does to
            // subTitleRef, because constraints are solved after all views are declared.
            val (
                titleRef, buttonRef, supportRef,
                subTitleRef, emailRef, otpFieldRef,
                bottomRef, helperRef, cardRef
            ) = createRefs()

            // title
            Text(
                text = "Enter your OTP",
                color = black,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h3,
                letterSpacing = (-1).sp,

                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        // The title is the only view anchored to the parent's top, 15dp down, so
                        // every view below it is positioned relative to this one.
                        top.linkTo(parent.top, margin = 15.dp)
                        // Linking both top and bottom makes ConstraintLayout centre the view
                        // between the two anchors, with the default bias of 0.5, rather than pin
                        // it to one edge.
                        bottom.linkTo(subTitleRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            // message
            Text(
                text = viewState.message,
                color = grey5,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                letterSpacing = (-0.17).sp,

                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(subTitleRef) {
                        // The message sits 10dp below the title and is pulled toward the email
                        // line by its bottom link, so a long multi-line message pushes the rest of
                        // the column down.
                        top.linkTo(titleRef.bottom, margin = 10.dp)
                        bottom.linkTo(emailRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            // user's Email
            Text(
                text = viewState.emailOrPhone,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                letterSpacing = (-0.17).sp,

                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(emailRef) {
                        // The email line has no top margin, so it follows the message directly.
                        top.linkTo(subTitleRef.bottom)
                        bottom.linkTo(otpFieldRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            // OTP field
            Box(
               contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .constrainAs(otpFieldRef) {
                        // The field is anchored to the message, not to the email line, with a 30dp
                        // gap.
                        top.linkTo(subTitleRef.bottom, margin = 30.dp)
                        bottom.linkTo(cardRef.top)
                        start.linkTo(parent.start, margin = 24.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                        // The field's width is the space between its 24dp start and end margins.
                        // For example, a 360dp parent gives 360 - 24 - 24 = 312dp.
                        width = Dimension.fillToConstraints
                    }
            ) {

                // The field is disabled while isLoading is true, so the code can't be edited while
                // a request is in flight. otp.error is passed straight through for the field to
                // show.
                SabiTextField(
                    value = otp.text,
                    onValueChange = EnterOTPFormFieldChangeHandler(onAction),
                    label = "OTP",
                    enabled = !isLoading,
                    error = otp.error,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }

            // OTP card
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .constrainAs(cardRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(otpFieldRef.bottom)
                        bottom.linkTo(buttonRef.top)
                    }
            ) {
                // The Box stays in the layout even when the card is hidden, so cardRef always
                // exists for the field and the button to link to. When hidden, the Box has no
                // content and measures zero, so the button follows the field directly.
                if (isOTPCardShown) {
                    // The card's content comes entirely from viewState through OtpCardMessageRow.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        elevation = 0.dp,
                        backgroundColor = goldTint
                    ) { OtpCardMessageRow(viewState) }
                }
            }

            // confirm button
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        // The button links up to the card, so showing the card moves the button
                        // down by the card's height.
                        top.linkTo(cardRef.bottom)
                        bottom.linkTo(bottomRef.top, margin = 30.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // The button shares isLoading with the field, so the two are enabled or disabled
                // together.
                SabiButton(
                    text = "Confirm",
                    enabled = !isLoading,
                    onClick = ConfirmKeyboardAction(keyboardController, onAction)
                )
            }

            // resend OTP
            if (!isTimerRunning) {
                // Only one of the two branches is composed at a time, and each one constrains
                // supportRef, so helperRef always has an anchor below the button.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .clickable(
                            onClick = EnterOTPResendClick(keyboardController, onAction)
                        )
                        .constrainAs(supportRef) {
                            // The resend row has only a top link, so it sits directly under the
                            // button instead of being centred in a gap.
                            top.linkTo(buttonRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    // Both Texts sit in one Row that carries the clickable. Because clickable
                    // comes after wrapContentWidth, only the text's own width responds to taps,
                    // not the full row width.
                    Text(text = "Didn't get the code? ")
                    Text(
                        text = "Resend OTP",
                        color = orange
                    )
                }
            } else {
                // While the timer runs, this row replaces the resend link and has no clickable, so
                // a resend can't be requested before the countdown ends.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .constrainAs(supportRef) {
                            top.linkTo(buttonRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    // remainingTime is inserted as given, so "45" shows "Resend code in 45
                    // seconds...". Any formatting of the number is left to the caller.
                    Text(
                        text = "Resend code in $remainingTime seconds...",
                        color = grey5,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }

            // need help contact support
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .padding(vertical = 15.dp)
                    .clickable(
                        onClick = EnterOTPContactSupportClick(onAction, keyboardController)
                    )
                    .constrainAs(helperRef) {
                        // The support row always follows supportRef, whichever resend branch is
                        // composed, so it moves as the row above changes.
                        top.linkTo(supportRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // Here padding comes before clickable, so the 15dp above and below the text is
                // outside the tappable area.
                Text(text = "Need help? ")
                Text(
                    text = "Contact Support",
                    color = orange
                )
            }

}
