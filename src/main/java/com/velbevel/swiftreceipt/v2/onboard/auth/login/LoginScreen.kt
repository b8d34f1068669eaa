/*
 * The login screen connects a login view model's state flows to a Compose form and sends user
 * actions back to the view model. LoginScreen collects phone, password, email, loading and country
 * state, passes system back presses to the view model, and collects one-off actions through
 * ActionStateCollector together with the navigation callbacks and scaffold state. LoginContent
 * keeps only local UI state, namely the phone-or-email toggle and two focus requesters. It lays
 * out an app bar, the form body and a progress bar. LoginPreview renders that content with default
 * form fields and a fixed country.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Headphones
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    navController: NavHostController,
    isFirstDestination: Boolean,
    altGoBack: () -> Unit,
    openMain: () -> Unit
) {
    val phoneNumberState by viewModel.phoneNumber.collectAsState()
    val passwordState by viewModel.password.collectAsState()
    val emailAddressState by viewModel.emailAddress.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    val country by viewModel.country.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Because this handler is always enabled, it takes every system back press. Leaving the screen
    // then depends on how the view model reacts to onBackPressed, not on the default navigation
    // pop.
    BackHandler(
        enabled = true,
        onBack = {
            viewModel.onBackPressed()
        }
    )

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so the collector keeps the
    // arguments it was built with at first composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(
            ActionStateCollector(isFirstDestination, altGoBack, navController, coroutineScope, openMain, scaffoldState)
        )
    }

    LoginContent(
        phoneNumberState,
        passwordState,
        emailAddressState,
        country,
        onAction = { action ->
            when (action) {
                is LoginAction.ContinueClicked -> {
                    // The phone-or-email choice travels inside the action because that toggle
                    // lives in LoginContent, not in the view model.
                    viewModel.onContinueClicked(action.isLoginWithPhone)
                }

                is LoginAction.FormFieldChanged -> {
                    viewModel.onFormFieldChanged(action.s, action.field)
                }

                LoginAction.GoBack -> {
                    viewModel.onBackPressed()
                }

                LoginAction.CreateAccountClicked -> {
                    viewModel.onCreateAccountClicked()
                }
                LoginAction.ForgotPasswordClicked -> {
                    viewModel.onForgotPasswordClicked()
                }
                LoginAction.SelectCountry -> {
                    viewModel.onSelectCountry()
                }
                LoginAction.Support -> {
                    // Support is the only action handled here without the view model. It navigates
                    // straight to a route string, which must match a destination in the navigation
                    // graph.
                    navController.navigate("support_and_feedback")
                }
            }
        },
        scaffoldState,
        loadingState
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalAnimationApi
@Composable
fun LoginContent(
    phoneNumber: LoginViewModel.FormField.Phone,
    password: LoginViewModel.FormField.Password,
    emailAddress: LoginViewModel.FormField.Email,
    country: Country,
    onAction: (LoginAction) -> Unit,
    scaffoldState: ScaffoldState,
    isLoading: Boolean = false
) {
    // With plain remember, the toggle survives recomposition but goes back to phone login whenever
    // LoginContent leaves and re-enters composition.
    val isLoginWithPhone = remember { mutableStateOf(true) }
    // The label always names the mode not in use. When the toggle is true, the user sees "Login
    // with email instead".
    val loginAltText = if (isLoginWithPhone.value) {
        "Login with email instead"
    } else "Login with phone number instead"

    // createRefs yields a factory that is destructured into two requesters. Remembering it keeps
    // the same instances across recompositions, so the focus links inside the body stay attached.
    val (emailFocusRequester, passwordFocusRequester) = remember { FocusRequester.createRefs() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            // The scaffold state comes from LoginScreen, so this Scaffold and the action collector
            // share one state object.
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = { LoginContentAppBar(softwareKeyboardController, onAction) }
            ) {
                LoginContentBody(
                    isLoginWithPhone,
                    isLoading,
                    country,
                    phoneNumber,
                    onAction,
                    emailAddress,
                    emailFocusRequester,
                    passwordFocusRequester,
                    password,
                    softwareKeyboardController,
                    loginAltText
                )
            }

            // The indicator is placed after the Scaffold in the Box, so it is drawn over the
            // scaffold at the Box's top edge, just below the 20dp top padding.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Preview
@Composable
fun LoginPreview() {
    // isLoading keeps its default of false here, so the preview shows no progress bar.
    LoginContent(
        LoginViewModel.FormField.Phone(),
        LoginViewModel.FormField.Password(),
        LoginViewModel.FormField.Email(),
        onAction = {},
        country = Country(
            isoCode = "NG",
            phoneCode = "+234",
            name = "Nigeria",
            flag = "🇳🇬"
        ),
        scaffoldState = rememberScaffoldState()
    )
}
