/*
 * Builds the reset-password screen in Jetpack Compose. ResetPasswordScreen collects the view
 * model's state flows and turns its one-off action events into navigation calls or snackbar
 * messages. ResetPasswordContent draws the form and reports every user interaction as a
 * ResetPasswordAction. Field values, country and the loading flag flow down as plain values, and
 * events flow up through a single onAction callback that the screen routes to matching view model
 * methods. The choice between phone and email exists only as local UI state inside the content,
 * and it reaches the view model only through the send-code action.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.components.CreateAccountButton
import com.velbevel.swiftreceipt.components.MainText
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiPhoneNumberTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.components.SecondaryText
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.ui.theme.Orange
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Renders the content without a view model, using a fixed country and an onAction that ignores
 * every event, so it only shows the initial phone layout.
 */
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Composable
fun ResetPasswordPreview() {
    val phoneNumber: ResetPasswordViewModel.FormField.Phone = ResetPasswordViewModel.FormField.Phone()
    val emailAddress = ResetPasswordViewModel.FormField.Email()
    // A scaffold state is needed even here because the content takes one to host its snackbar.
    val scaffoldState = rememberScaffoldState()
    ResetPasswordContent(
        phoneNumber = phoneNumber,
        emailAddress = emailAddress,
        country = Country("NG", "+234", "Nigeria", "🇳🇬"),
        onAction = {},
        scaffoldState = scaffoldState
    )
}

/**
 * Wires the view model to the stateless content: state goes down as collected values, and actions
 * come back to be forwarded as view model calls.
 */
@Composable
fun ResetPasswordScreen (
    viewModel: ResetPasswordViewModel,
    navController: NavHostController
) {
    // collectAsState turns each flow into Compose state, so a new emission recomposes the content
    // with the latest value read through .value below.
    val phoneNumber = viewModel.phoneNumber.collectAsState()
    val emailAddress = viewModel.emailAddress.collectAsState()
    val loading = viewModel.loadingState.collectAsState()
    val country = viewModel.country.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this effect starts collecting once when the screen enters composition and is
    // cancelled when it leaves. One collector therefore handles the actions across recompositions
    // rather than a new one starting each time.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            when (it) {
                ResetPasswordViewModel.ActionState.GoBack -> {
                    navController.popBackStack()
                }
                is ResetPasswordViewModel.ActionState.NavToCreateNewPassword -> {
                    // The route is built by plain interpolation. For example, phoneOrEmail
                    // "8012345678" with isSendToPhone true gives
                    // "createNewPassword/8012345678/true".
                    navController.navigate("createNewPassword/${it.phoneOrEmail}/${it.isSendToPhone}")
                }
                is ResetPasswordViewModel.ActionState.ShowError -> {
                    // showSnackbar suspends until the snackbar goes away, so it runs in its own
                    // coroutine to keep the collect loop free for the next action.
                    coroutineScope.launch {
                        // SnackbarHostState shows one snackbar at a time and queues the rest.
                        // Dismissing the current one first makes the new error appear at once
                        // instead of waiting behind the old one.
                        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                        scaffoldState.snackbarHostState.showSnackbar(it.message)
                    }
                }
                is ResetPasswordViewModel.ActionState.NavToSignUp -> {
                    // Returns to the existing "select_account_to_create" entry and keeps it on the
                    // stack because inclusive is false. It does not push a new copy of that
                    // screen.
                    navController.popBackStack(route = "select_account_to_create", inclusive = false)
                }
                ResetPasswordViewModel.ActionState.NavigateToSelectCountry -> {
                    navController.navigate("SelectCountry")
                }
            }
        }
    }

    // Each ResetPasswordAction case maps to exactly one view model method, and the when covers all
    // five cases handled here.
    ResetPasswordContent(
        phoneNumber = phoneNumber.value,
        emailAddress = emailAddress.value,
        country = country.value,
        onAction = { event ->
            when (event) {
                is ResetPasswordAction.SendCodeClicked -> {
                    // The flag comes from the content's local toggle, which tells the view model
                    // whether phone or email was chosen when Send Code was pressed.
                    viewModel.onSendCodeClicked(event.isSendToPhone)
                }
                is ResetPasswordAction.FormFieldChanged -> {
                    viewModel.onFormFieldChanged(event.s, event.field)
                }
                ResetPasswordAction.GoBack -> {
                    viewModel.onBackPressed()
                }
                ResetPasswordAction.CreateAccountClicked -> {
                    viewModel.onCreateAccountClicked()
                }
                ResetPasswordAction.SelectCountry -> {
                    viewModel.onSelectCountry()
                }
            }
        },
        scaffoldState = scaffoldState,
        isLoading = loading.value
    )
}

/**
 * Holds no state of its own except the phone/email toggle. Everything else comes from parameters,
 * and every interaction leaves through onAction.
 */
@ExperimentalAnimationApi
@Composable
internal fun ResetPasswordContent(
    phoneNumber: ResetPasswordViewModel.FormField.Phone,
    emailAddress: ResetPasswordViewModel.FormField.Email,
    country: Country,
    onAction: (ResetPasswordAction) -> Unit,
    scaffoldState: ScaffoldState,
    isLoading: Boolean = false
) {

    // Because the toggle is kept with remember, it survives recomposition. It starts as phone each
    // time this composable enters composition.
    val isSendToPhone =  remember { mutableStateOf(true) }
    // The first string is the instruction shown under the title, and the second is the label of
    // the link that flips the toggle.
    val sendToAltText = if(isSendToPhone.value) {
        Pair("Enter your phone number to verify your sabi account", "Send to my email instead")
    } else {
        Pair("Enter your email to verify your sabi account", "Send to my phone instead")
    }
    QuickReceiptTheme {
        val keyboardController = LocalSoftwareKeyboardController.current
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    val onBackClick = remember(keyboardController, onAction) {
                        {
                            // Hides the soft keyboard before leaving so it does not stay open over
                            // the previous screen.
                            keyboardController?.hide()
                            onAction(ResetPasswordAction.GoBack)
                        }
                    }
                    SabiAppBar(
                        onIconClicked = onBackClick
                    )
                }
            ) { paddings ->
                val scrollState = rememberScrollState()
                // Vertical scrolling keeps the whole form reachable when the screen is too short
                // to show it at once.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MainText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "Reset password",

                        )
                    Spacer(modifier = Modifier.height(10.dp))
                    SecondaryText(text = sendToAltText.first, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(24.dp))
                    Box {
                        if(isSendToPhone.value) {
                            // Remembered against onAction, so the same lambda is reused until the
                            // callback changes. Each edit sends a new Phone() as the field tag
                            // along with the typed text.
                            val onPhoneChanged = remember(onAction) {
                                {
                                        new: String ->
                                    onAction(ResetPasswordAction.FormFieldChanged(new, ResetPasswordViewModel.FormField.Phone()))
                                }
                            }
                            val onCountryClick = remember(onAction) {
                                {
                                    onAction(ResetPasswordAction.SelectCountry)
                                }
                            }
                            // Input here is tied to isLoading, the same flag that disables the
                            // email field and the Send Code button during a request.
                            SabiPhoneNumberTextField(
                                isLoading = isLoading,
                                countryFlag = country.flag,
                                countryPhoneCode = country.phoneCode!!,
                                phoneNumberText = phoneNumber.text,
                                phoneNumberError = phoneNumber.error,
                                keyboardAction = ImeAction.Done,
                                onPhoneValueChanged = onPhoneChanged,
                                onSelectCountryClicked = onCountryClick
                            )
                        } else {
                            // Mirrors the phone branch, but tags each change with Email() so the
                            // view model can tell which field changed.
                            val onEmailChanged = remember(onAction) {
                                {
                                        new: String ->
                                    onAction(ResetPasswordAction.FormFieldChanged(new, ResetPasswordViewModel.FormField.Email()))
                                }
                            }
                            // Disabled while loading so the email cannot be edited during a
                            // request.
                            SabiTextField(
                                value = emailAddress.text,
                                onValueChange = onEmailChanged,
                                label = "Email Address*",
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                                error = emailAddress.error,
                                enabled = isLoading.not(),
                            )
                        }
                    }


                    Spacer(modifier = Modifier.height(24.dp))
                    // The key isSendToPhone is the state object itself, which stays the same
                    // between recompositions. The lambda therefore reads .value at click time and
                    // always sends the choice shown on screen.
                    val onSendClick =
                        remember(keyboardController, onAction, isSendToPhone) {
                            {
                                keyboardController?.hide()
                                onAction(
                                    ResetPasswordAction.SendCodeClicked(isSendToPhone.value)
                                )
                            }
                        }
                    // Disabled while loading, which blocks repeated send requests until the
                    // current one finishes.
                    SabiButton(
                        text = "Send Code",
                        enabled = isLoading.not(),
                        onClick = onSendClick
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Flipping the value triggers recomposition. That swaps the input field, the
                    // instruction text and this link's own label.
                    val switchSendToOnClick = remember(isSendToPhone) {
                        {
                            isSendToPhone.value = !isSendToPhone.value
                        }
                    }
                    Text(
                        text = sendToAltText.second,
                        modifier = Modifier.align(Alignment.CenterHorizontally).clickable(onClick = switchSendToOnClick),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            color = Orange,
                            textDecoration = TextDecoration.Underline
                        )
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    // Hides the keyboard before the view model routes back to account creation.
                    val onCreateAccountClick =
                        remember(keyboardController, onAction) {
                            {
                                keyboardController?.hide()
                                onAction(ResetPasswordAction.CreateAccountClicked)
                            }
                        }
                    CreateAccountButton(onClick = onCreateAccountClick)
                }
            }
            // Drawn after the Scaffold inside the Box, so the bar lays over the top of the screen
            // instead of pushing the form down.
            if(isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
