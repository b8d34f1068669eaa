/*
 * Renders the registration form and connects it to RegisterViewModel. RegisterScreen collects the
 * view model's state flows into Compose state and passes them as plain values into
 * RegisterContent. It routes each RegisterAction from the UI either to a view model call or
 * straight to navigation. One-off events from actionState go to a RegisterActionCollector, started
 * once in a LaunchedEffect, which shares the same scaffold state and coroutine scope used by the
 * content. RegisterContent holds no state of its own apart from focus requesters, so the preview
 * can drive it with default form fields.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun RegisterScreen(
    viewModel: RegisterViewModel,
    navController: NavHostController,
    openedFromIntro: Boolean,
    activityBackPressed: () -> Unit
) {
    // Each collectAsState subscription triggers recomposition when its flow emits, so the form
    // reflects the view model's latest field values rather than keeping local copies.
    val businessName by viewModel.businessName.collectAsState()
    val phoneNumber by viewModel.phoneNumber.collectAsState()
    val emailAddress by viewModel.emailAddress.collectAsState()
    val passwordDuplicate by viewModel.passwordDuplicate.collectAsState()
    val password by viewModel.password.collectAsState()
    val isLoading: Boolean by viewModel.loadingState.collectAsState()
    val referralCode by viewModel.referralCode.collectAsState()
    val country by viewModel.country.collectAsState()
    val isBusinessAccount by viewModel.isBusinessAccount.collectAsState()

    // The scaffold state is created here rather than inside RegisterContent because the same
    // instance must reach both the Scaffold and the action collector.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // System back goes through the view model, the same path as RegisterAction.GoBack, so both
    // back routes behave identically.
    BackHandler { viewModel.onBackPressed() }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it, which means the collector keeps the
    // openedFromIntro and navController values captured on first composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect(RegisterActionCollector(
            openedFromIntro = openedFromIntro,
            activityBackPressed = activityBackPressed,
            navController = navController,
            scope = coroutineScope,
            scaffoldState = scaffoldState,
        ))
    }

    // Login and Support are handled by navigating directly without involving the view model; the
    // other actions are delegated to it.
    RegisterContent(
        businessName = businessName,
        referralCode = referralCode,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress,
        isBusinessAccount = isBusinessAccount,
        password = password,
        passwordDuplicate = passwordDuplicate,
        country = country,
        onAction = { action ->
            when (action) {
                is RegisterAction.ContinueClicked -> viewModel.onContinueClicked()
                is RegisterAction.FormFieldChanged -> viewModel.onFormFieldChanged(action.s, action.field)
                is RegisterAction.GoBack -> viewModel.onBackPressed()
                is RegisterAction.Login -> navController.apply {
                    // Popping first and then navigating replaces the current destination with
                    // login instead of stacking login on top of it.
                    popBackStack()
                    navigate("login")
                }
                is RegisterAction.SelectCountry -> viewModel.onSelectCountry()
                is RegisterAction.Support -> navController.navigate("support_and_feedback")
            }
        },
        scaffoldState = scaffoldState,
        isLoading = isLoading
    )
}

@ExperimentalAnimationApi
@Composable
fun RegisterContent(
    businessName: RegisterViewModel.FormField.BusinessName,
    referralCode: RegisterViewModel.FormField.ReferralCode,
    phoneNumber: RegisterViewModel.FormField.Phone,
    emailAddress: RegisterViewModel.FormField.Email,
    isBusinessAccount:Boolean,
    password: RegisterViewModel.FormField.Password,
    passwordDuplicate: RegisterViewModel.FormField.PasswordDuplicate,
    country: Country,
    onAction:(RegisterAction) -> Unit,
    scaffoldState: ScaffoldState,
    isLoading: Boolean = false
) {

    // remember keeps the same six FocusRequester objects across recompositions; fresh ones on each
    // pass would break the focus links the form fields use to move between each other.
    val (businessNameRef,
        emailRef,
        phoneRef,
        passwordRef,
        reEnterPasswordRef,
        referralCodeRef
    ) = remember { FocusRequester.createRefs() }

    QuickReceiptTheme {
        // This value is nullable when no keyboard controller is available, and it is handed to
        // both the top bar and the form so either can act on the keyboard.
        val keyboardController = LocalSoftwareKeyboardController.current

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(top = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    RegisterTopBar(keyboardController, onAction)
                },
                content = {
                    RegisterFormContent(
                        isBusinessAccount,
                        businessName,
                        isLoading,
                        onAction,
                        businessNameRef,
                        emailRef,
                        emailAddress,
                        passwordRef,
                        country,
                        phoneNumber,
                        password,
                        reEnterPasswordRef,
                        passwordDuplicate,
                        referralCode,
                        referralCodeRef,
                        keyboardController
                    )
                }
            )
            // Drawn after the Scaffold inside the Box, the progress bar overlays the top of the
            // screen, below the 20dp top padding, only while loading.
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
@Composable
fun RegisterPreview() {
    val businessName = RegisterViewModel.FormField.BusinessName()
    val phoneNumber = RegisterViewModel.FormField.Phone()
    val emailAddress = RegisterViewModel.FormField.Email()
    val password = RegisterViewModel.FormField.Password()
    val passwordDuplicate = RegisterViewModel.FormField.PasswordDuplicate()
    val scaffoldState = rememberScaffoldState()

    // The preview feeds default-constructed form fields and a fixed Country, and its onAction
    // ignores every action, so nothing in it responds to input.
    val country = "NG"
    val referralCode = RegisterViewModel.FormField.ReferralCode()
    val isBusinessAccount = true

    RegisterContent(
        businessName,
        referralCode,
        phoneNumber,
        emailAddress,
        isBusinessAccount,
        password,
        passwordDuplicate,
        Country(country, "+234", "Nigeria", "\ud83c\uddf3\ud83c\uddec"),
        onAction = {},
        scaffoldState = scaffoldState,
        isLoading = false
    )
}
