/*
 * Renders the login form as a stateless composable: the caller supplies field values, errors, the
 * loading flag, focus requesters and a single onAction callback. Each input change and click is
 * wrapped by a helper that builds its callback from onAction, so user events flow back to the
 * caller as LoginAction dispatches. The shared isLoginWithPhone state chooses between the phone
 * field and the email field. Because that state is read here, flipping it recomposes the form with
 * the other input.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.components.CreateAccountButton
import com.velbevel.swiftreceipt.components.MainText
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiPhoneNumberTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.components.SecondaryText
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.ui.theme.orange

@Composable
internal fun LoginContentBody(
    isLoginWithPhone: MutableState<Boolean>,
    isLoading: Boolean,
    country: Country,
    phoneNumber: LoginViewModel.FormField.Phone,
    onAction: (LoginAction) -> Unit,
    emailAddress: LoginViewModel.FormField.Email,
    emailRef: FocusRequester,
    passwordRef: FocusRequester,
    password: LoginViewModel.FormField.Password,
    keyboardController: SoftwareKeyboardController?,
    loginAltText: String,
) {
    // The vertical scroll lets the form move within the available height when its content is
    // taller, for example when the soft keyboard takes up space.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MainText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Login to Swift Receipt"
        )
        Spacer(modifier = Modifier.height(10.dp))
        SecondaryText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Welcome back! Sign in to continue"
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Reading .value during composition subscribes this function to the state, so a toggle
        // from the link below swaps the phone and email fields on the next recomposition.
        if (isLoginWithPhone.value) {
            SabiPhoneNumberTextField(
                isLoading = isLoading,
                countryFlag = country.flag,
                countryPhoneCode = country.phoneCode!!,
                phoneNumberText = phoneNumber.text,
                phoneNumberError = phoneNumber.error,
                onPhoneValueChanged = PhoneFieldChanged(onAction),
                onSelectCountryClicked = SelectCountryClick(onAction),
            )
        } else {
            // The Next keyboard action is paired with passwordRef, the same requester the password
            // field below registers as its own.
            SabiTextField(
                value = emailAddress.text,
                onValueChange = EmailFieldChanged(onAction),
                label = "Email Address",
                error = emailAddress.error,
                enabled = !isLoading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                focusRequester = emailRef,
                nextFocusRequester = passwordRef,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The password field is shown in both modes and always holds passwordRef, so the email
        // field can point to it; its Done action marks it as the last input.
        SabiTextField(
            value = password.text,
            onValueChange = PasswordFieldChanged(onAction),
            label = "Password",
            isPassword = true,
            error = password.error,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            focusRequester = passwordRef,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Padding comes before clickable in the modifier chain, so the 14dp above and below the
        // text stays outside the tappable area.
        Column(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .clickable(onClick = ForgotPasswordClick(onAction)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Forgot password?",
                color = orange,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        // Hides the keyboard and dispatches Continue with the current login mode.
        SabiButton(
            text = "Continue",
            enabled = !isLoading,
            onClick = ContinueClick(keyboardController, onAction, isLoginWithPhone),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label comes from the caller rather than being derived here from isLoginWithPhone.
        Text(
            text = loginAltText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                // Switches between phone and email mode.
                .clickable(onClick = TogglePhoneLoginClick(isLoginWithPhone)),
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1.copy(
                color = orange,
                textDecoration = TextDecoration.Underline,
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Unlike Continue, this button takes no isLoading flag; it shares keyboardController with
        // Continue and passes onAction to its callback helper.
        CreateAccountButton(
            onClick = CreateAccountClick(keyboardController, onAction)
        )
    }
}
