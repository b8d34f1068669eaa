/*
 * Builds the registration form as one vertically scrolling column: a heading, an optional
 * business-name field, email, phone with a country picker, password, password confirmation, an
 * optional referral code, then Continue and login buttons. Every value and error shown comes from
 * the RegisterViewModel form-field objects passed in, and user edits and taps are passed to
 * onAction through small wrapper callbacks built here. The caller owns the FocusRequesters, which
 * chain the keyboard's Next key from one text field to the following one. While isLoading is true,
 * the fields given an enabled flag and the Continue button are disabled.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.components.LoginButton
import com.velbevel.swiftreceipt.components.MainText
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiPhoneNumberTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.components.SecondaryText
import com.velbevel.swiftreceipt.model.Country

// Scrollable body of the registration scaffold.
@Composable
internal fun RegisterFormContent(
    isBusinessAccount: Boolean,
    businessName: RegisterViewModel.FormField.BusinessName,
    isLoading: Boolean,
    onAction: (RegisterAction) -> Unit,
    businessNameRef: FocusRequester,
    emailRef: FocusRequester,
    emailAddress: RegisterViewModel.FormField.Email,
    passwordRef: FocusRequester,
    country: Country,
    phoneNumber: RegisterViewModel.FormField.Phone,
    password: RegisterViewModel.FormField.Password,
    reEnterPasswordRef: FocusRequester,
    passwordDuplicate: RegisterViewModel.FormField.PasswordDuplicate,
    referralCode: RegisterViewModel.FormField.ReferralCode,
    referralCodeRef: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
        // verticalScroll with a remembered ScrollState keeps the scroll position across
        // recompositions, so fields below the screen's height can still be reached; the padding
        // sits inside the scroll, so it scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns children to Start, so each heading centres itself with its own
            // align modifier.
            MainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Let's get you started"
            )
            Spacer(modifier = Modifier.height(10.dp))
            SecondaryText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Kindly enter your details to get started."
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The business-name field appears only for business accounts; when it is absent, email
            // is the first field and businessNameRef is attached to nothing.
            if (isBusinessAccount) {
                val text = businessName.text
                val error = businessName.error
                val enabled = !isLoading
                val keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                // Keying remember on onAction keeps the same callback instance across
                // recompositions while onAction is unchanged, and builds a new one when the caller
                // passes a different onAction; every field below follows this pattern.
                val onValueChange = remember(onAction) { BusinessNameChanged(onAction) }
                // Next moves focus to emailRef, which is also the first focusable field when the
                // business name is hidden.
                SabiTextField(
                    value = text,
                    onValueChange = onValueChange,
                    label = "Business Name*",
                    focusRequester = businessNameRef,
                    nextFocusRequester = emailRef,
                    keyboardOptions = keyboardOptions,
                    error = error,
                    enabled = enabled
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            val emailText = emailAddress.text
            val emailError = emailAddress.error
            val emailEnabled = !isLoading
            val emailKeyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            // The email field's Next jumps straight to passwordRef, skipping the phone field,
            // which has no focus requester of its own.
            val onEmailChange = remember(onAction) { EmailChanged(onAction) }
            SabiTextField(
                value = emailText,
                onValueChange = onEmailChange,
                label = "Email Address*",
                focusRequester = emailRef,
                nextFocusRequester = passwordRef,
                keyboardOptions = emailKeyboardOptions,
                error = emailError,
                enabled = emailEnabled
            )
            Spacer(modifier = Modifier.height(16.dp))

            val flag = country.flag
            // The !! throws NullPointerException if the selected Country has no phone code, so the
            // caller must always supply one with phoneCode set.
            val phoneCode = country.phoneCode!!
            val phoneText = phoneNumber.text
            val phoneError = phoneNumber.error
            val onPhoneChange = remember(onAction) { PhoneChanged(onAction) }
            val onCountryClick = remember(onAction) { SelectCountryAction(onAction) }
            // Unlike the other fields, this one is given isLoading directly rather than an enabled
            // flag, and it takes no focus requesters, so it sits outside the Next chain.
            SabiPhoneNumberTextField(
                isLoading = isLoading,
                label = "Phone number*",
                countryFlag = flag,
                countryPhoneCode = phoneCode,
                phoneNumberText = phoneText,
                phoneNumberError = phoneError,
                onPhoneValueChanged = onPhoneChange,
                onSelectCountryClicked = onCountryClick
            )

            Spacer(modifier = Modifier.height(16.dp))
            val passwordText = password.text
            val passwordError = password.error
            val passwordEnabled = !isLoading
            val passwordKeyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                )
            // Password edits become actions here; whether the two passwords match is not checked
            // in this composable, only the error each field already carries is displayed.
            val onPasswordChange = remember(onAction) { PasswordChanged(onAction) }
            SabiTextField(
                value = passwordText,
                onValueChange = onPasswordChange,
                label = "Password*",
                isPassword = true,
                focusRequester = passwordRef,
                nextFocusRequester = reEnterPasswordRef,
                keyboardOptions = passwordKeyboardOptions,
                error = passwordError,
                enabled = passwordEnabled
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The confirmation field reads its own text and error, separate from the password
            // field above.
            val passwordDuplicateText = passwordDuplicate.text
            val passwordDuplicateError = passwordDuplicate.error
            val passwordDuplicateEnabled = !isLoading
            // The last visible field finishes input; otherwise move on to the referral code.
            val passwordDuplicateKeyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = if (referralCode.visible) ImeAction.Next else ImeAction.Done
                )
            // With the referral code visible, Next on this field moves focus to referralCodeRef;
            // when it is hidden, Done ends input here instead.
            val onPasswordDuplicateChange = remember(onAction) { PasswordDuplicateChanged(onAction) }
            SabiTextField(
                value = passwordDuplicateText,
                onValueChange = onPasswordDuplicateChange,
                label = "Re-enter Password*",
                isPassword = true,
                focusRequester = reEnterPasswordRef,
                nextFocusRequester = referralCodeRef,
                keyboardOptions = passwordDuplicateKeyboardOptions,
                error = passwordDuplicateError,
                enabled = passwordDuplicateEnabled
            )
            // The spacer sits inside the branch, so hiding the referral code leaves no extra gap
            // above the 24 dp spacer before Continue.
            if (referralCode.visible) {
                Spacer(modifier = Modifier.height(16.dp))
                val referralCodeText = referralCode.text
                val referralCodeKeyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    )
                val referralCodeError = referralCode.error
                val referralCodeEnabled = !isLoading
                val onReferralCodeChange = remember(onAction) { ReferralCodeChanged(onAction) }
                // No nextFocusRequester is passed and its IME action is Done, so this field ends
                // the focus chain whenever it is shown.
                SabiTextField(
                    value = referralCodeText,
                    onValueChange = onReferralCodeChange,
                    label = "Referral code (optional)",
                    focusRequester = referralCodeRef,
                    keyboardOptions = referralCodeKeyboardOptions,
                    error = referralCodeError,
                    enabled = referralCodeEnabled
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Continue stays disabled for as long as isLoading is true, and is enabled again once
            // the caller passes false.
            val continueEnabled = !isLoading
            // ContinueAction receives both keyboardController and onAction, so a change to either
            // must rebuild the callback.
            val onContinueClick = remember(keyboardController, onAction) {
                ContinueAction(
                    keyboardController,
                    onAction
                )
            }
            // The click handler receives the keyboardController as well as onAction; that
            // controller may be null, since the parameter is nullable.
            SabiButton(
                text = "Continue",
                enabled = continueEnabled,
                onClick = onContinueClick,
            )

            Spacer(modifier = Modifier.height(24.dp))
            // LoginButton receives only its click callback here, with no isLoading or enabled
            // value passed to it.
            val onClick = remember(onAction) { LoginAction(onAction) }
            LoginButton(
                onClick = onClick
            )

        }
}
