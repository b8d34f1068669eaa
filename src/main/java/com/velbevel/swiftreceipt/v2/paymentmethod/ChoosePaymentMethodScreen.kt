/*
 * Builds the Compose screen where a user chooses how to receive customer payments: into a bank
 * account, or through a pasted third-party payment link entered in a bottom sheet.
 * ChoosePaymentMethodScreen owns the screen state (sheet state, selected PaymentType and link
 * text). It hands the same MutableState objects both to the event collector started in its
 * LaunchedEffect and to the body, so view-model events and user taps act on one shared state.
 * ChoosePaymentMethodContent keeps no state of its own and reports every change through callbacks,
 * building each option from PaymentMethodItemContent and CircleCheckbox. PaymentLinkBottomSheet
 * edits its own copy of the link and hands it back only on Save.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle as FilledCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Circle as OutlinedCircle
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.BankAccountDetailsComponent
import com.velbevel.swiftreceipt.components.CancellableCardComponent
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey5
import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
fun ChoosePaymentMethodScreenPreview() {
    // Only the controller is given, so the view model still comes from the default hiltViewModel()
    // argument; null is accepted because the controller parameter is nullable.
    ChoosePaymentMethodScreen(controller = null)
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ChoosePaymentMethodScreen(
    model: ChoosePaymentMethodViewModel = hiltViewModel(),
    controller: NavHostController?
) {
    // The sheet starts collapsed, and with sheetPeekHeight set to 0.dp below, none of it shows
    // until something expands it; the back handler and the collector both act on this same
    // scaffold state.
    val state =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed))
    val coroutineScope = rememberCoroutineScope()
    // selectedPaymentMethod is read as Compose State, so the body recomposes whenever the view
    // model publishes a new value.
    val paymentState = model.selectedPaymentMethod.collectAsState()
    // Created here so the collector and the body share one instance; an empty string means no
    // link, and ChoosePaymentMethodContent hides the link card while it is empty.
    val paymentLink = remember { mutableStateOf("") }
    // null when no payment type is selected
    val paymentType = remember { mutableStateOf<PaymentType?>(PaymentType.BANK_ACCOUNT) }
    // The context and keyboard controller are read during composition because the collector below
    // runs inside a coroutine, where composition locals cannot be read.
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Enabled only while the sheet is expanded, so back first collapses the sheet; once it is
    // collapsed the handler is disabled and back goes to the next enabled handler.
    BackHandler(state.bottomSheetState.isExpanded) {
        // collapse() suspends, so it runs in the composition-bound scope, which is cancelled when
        // the screen leaves composition.
        coroutineScope.launch { state.bottomSheetState.collapse() }
    }

    // Keyed on Unit, so this runs once when the screen enters composition and is cancelled when it
    // leaves. onStart is called before collection begins. collect then suspends for the life of
    // the effect, handing each event to one PaymentActionCollector built from the values captured
    // at first composition.
    LaunchedEffect(Unit) {
        model.onStart()
        model.eventActions.collect(
            PaymentActionCollector(
                context = context,
                navController = controller,
                coroutineScope = coroutineScope,
                keyboardController = keyboardController,
                bottomSheetScaffoldState = state,
                paymentLinkState = paymentLink,
                selectedPaymentTypeState = paymentType
            )
        )
    }

    QuickReceiptTheme {
        // sheetContent is given the same link state, model, scope and scaffold state as the body,
        // so the sheet and the cards work on one link value.
        BottomSheetScaffold(
            sheetContent = {
                PaymentLinkSheetContent(paymentLink, model, coroutineScope, state)
            },
            scaffoldState = state,
            sheetPeekHeight = 0.dp,
            topBar = {
                ChoosePaymentMethodAppBar(controller)
            },
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Passes the MutableState holders themselves, the same instances given to the
                    // collector above, not snapshots of their values.
                    ChoosePaymentMethodBody(
                        selectedPaymentTypeState = paymentType,
                        paymentLinkState = paymentLink,
                        selectedPaymentMethodState = paymentState,
                        navController = controller,
                        coroutineScope = coroutineScope,
                        bottomSheetScaffoldState = state,
                        viewModel = model
                    )
                }
            }
        )
    }
}

/**
 * Renders the two option cards and the Continue button purely from its parameters. Nothing is
 * stored here, so the caller must apply each callback's result to type and paymentLink for the UI
 * to change.
 */
@Composable
fun ChoosePaymentMethodContent(
    type: PaymentType?,
    paymentLink: String,
    account: BankAccount?,
    onBankAccountClicked: () -> Unit,
    onPaymentTypeChanged: (PaymentType?) -> Unit,
    onExpandBottomSheet: () -> Unit,
    onSaveButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll lets the column grow past the screen height when the option content is
        // tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "How do you want to receive payment from your customers?",
            )
            Spacer(modifier = Modifier.height(18.dp))
            PaymentMethodItemContent(
                title = "My bank account",
                subTitle = "Receive payment into your bank account using a payment link we will generate for your customers.",
                isSelected = type == PaymentType.BANK_ACCOUNT,
                onChecked = remember(type, onPaymentTypeChanged) {
                    {
                        // type is a remember key, so this lambda is rebuilt on each selection
                        // change and compares against the current type; without that key it would
                        // keep the first type it saw. Tapping the selected card clears the choice:
                        // with type BANK_ACCOUNT a tap sends null, and with type LINK or null it
                        // sends BANK_ACCOUNT.
                        if (type != PaymentType.BANK_ACCOUNT) {
                            onPaymentTypeChanged(PaymentType.BANK_ACCOUNT)
                        } else {
                            onPaymentTypeChanged(null)
                        }
                    }
                },
                content = {
                    BankAccountDetailsComponent(
                        account,
                        false,
                        onBankAccountClicked = remember(onBankAccountClicked) {
                            {
                                onBankAccountClicked()
                            }
                        },
                        onRemoveBankAccount = {}
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            PaymentMethodItemContent(
                title = "Add third party payment link",
                subTitle = "You can add a third party payment link by selecting any of the options below.",
                isSelected = type == PaymentType.LINK,
                onChecked = remember(type, onPaymentTypeChanged) {
                    {
                        // Same toggle for the link card: a tap while LINK is selected sends null,
                        // otherwise it sends LINK.
                        if (type != PaymentType.LINK) {
                            onPaymentTypeChanged(PaymentType.LINK)
                        } else {
                            onPaymentTypeChanged(null)
                        }
                    }
                },
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Both logos and the Other options box call the same
                            // onExpandBottomSheet with no argument, so the sheet cannot tell which
                            // one was tapped. Each logo has weight 1f, so the two split equally
                            // the row width left after the 12.dp spacer. scale(0.8f) comes after
                            // background and border, so the white frame and its border draw at
                            // full size while the logo is drawn at 80 percent.
                            Image(
                                painter = painterResource(id = R.drawable.ic_flutterwave_logo),
                                contentDescription = null,
                                Modifier
                                    .background(
                                        shape = RoundedCornerShape(5.dp),
                                        color = Color.White
                                    )
                                    .weight(1f)
                                    .height(40.dp)
                                    .border(
                                        width = 1.dp,
                                        color = Color.LightGray,
                                        shape = RoundedCornerShape(5.dp)
                                    )
                                    .scale(0.8f)
                                    .clickable(
                                        onClick = remember(onExpandBottomSheet) {
                                            {
                                                onExpandBottomSheet()
                                            }
                                        }
                                    )
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_paystack_logo),
                                contentDescription = null,
                                Modifier
                                    .background(
                                        shape = RoundedCornerShape(5.dp),
                                        color = Color.White
                                    )
                                    .weight(1f)
                                    .height(40.dp)
                                    .border(
                                        width = 1.dp,
                                        color = Color.LightGray,
                                        shape = RoundedCornerShape(5.dp)
                                    )
                                    .scale(0.8f)
                                    .clickable(
                                        onClick = remember(onExpandBottomSheet) {
                                            {
                                                onExpandBottomSheet()
                                            }
                                        }
                                    )
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Box(
                            modifier = Modifier
                                .background(color = Color.White, shape = RoundedCornerShape(5.dp))
                                .fillMaxWidth()
                                .height(47.dp)
                                .padding(0.1.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color.LightGray,
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .clickable(
                                    onClick = remember(onExpandBottomSheet) {
                                        {
                                            onExpandBottomSheet()
                                        }
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "Other options",
                                textAlign = TextAlign.Center,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        // The saved link is shown only when non-empty. Its cancel action reports a
                        // null type and does not clear paymentLink, so the card stays visible
                        // until the caller empties the string.
                        if (paymentLink.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(12.dp))
                            CancellableCardComponent(
                                title = "Payment Link",
                                content = paymentLink,
                                onEditClicked = { },
                                onCancelClicked = remember(onPaymentTypeChanged) {
                                    {
                                        onPaymentTypeChanged(null)
                                    }
                                })
                        }
                    }
                }
            )
        }
        // Aligned to the bottom of the outer Box, the button is drawn over the scrolling Column
        // rather than below it.
        SabiButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
                .padding(bottom = 10.dp),
            text = "Continue",
            onClick = remember(onSaveButtonClicked) { { onSaveButtonClicked() } }
        )
    }
}

/**
 * One selectable option card: a header with checkbox, title and subtitle, followed by content,
 * which is shown whether or not the card is selected.
 */
@Composable
fun PaymentMethodItemContent(
    title: String,
    subTitle: String,
    isSelected: Boolean,
    onChecked: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0x20F34067), shape = RoundedCornerShape(8.dp))
            .clickable(onClick = remember(onChecked) {
                {
                    onChecked()
                }
            })
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleCheckbox(selected = isSelected, onChecked = remember(onChecked) {
                {
                    onChecked()
                }
            })
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subTitle,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body2.copy(
                        color = Color.Black
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        content()
    }
}

/**
 * Shows a selected card with empty content, so only the header and the trailing 12.dp spacer
 * render.
 */
@Preview(showBackground = true)
@Composable
fun PaymentMethodItemContentPreview() {
    PaymentMethodItemContent(
        title = "My Bank Account",
        subTitle = "This is the subtitle",
        isSelected = true,
        onChecked = {},
        content = {}
    )
}

/**
 * Draws a round selection marker. Selected shows a filled circle on white, tinted with the primary
 * color at 80 percent alpha. Unselected shows the outlined icon with a transparent tint, so only
 * the 2.dp border ring is visible.
 */
@Composable
fun CircleCheckbox(selected: Boolean, enabled: Boolean = true, onChecked: () -> Unit) {
    val colors = MaterialTheme.colors
    val vectorToUse =
        if (selected) Icons.Filled.FilledCircle else Icons.Outlined.OutlinedCircle
    val tint =
        if (selected) colors.primary.copy(alpha = 0.8f) else Color.Transparent
    val description = "checkbox"
    val modifier = Modifier.size(18.dp)

    IconButton(
        onClick = remember(onChecked) {
            {
                onChecked()
            }
        },
        modifier = modifier,
        enabled = enabled,
    ) {
        // padding(3.dp) comes after size and border, so the ring spans the full 18.dp and the icon
        // is drawn inside it at 18 - 2 × 3 = 12.dp.
        Icon(
            imageVector = vectorToUse,
            contentDescription = description,
            modifier = Modifier
                .background(
                    color = if (selected) {
                        Color.White
                    } else Color.Transparent,
                    shape = CircleShape
                )
                .size(18.dp)
                .border(
                    width = 2.dp,
                    color = colors.primary.copy(alpha = 0.8f),
                    shape = CircleShape
                )
                .padding(3.dp),
            tint = tint
        )
    }
}

/**
 * Holds the typed text in local state seeded from paymentLink. remember has no key, so a later
 * change to paymentLink does not reset field while this stays in composition. The close icon calls
 * only onCloseBottomSheet and does not pass the typed text on.
 */
@Composable
fun PaymentLinkBottomSheet(
    paymentLink: String,
    onSave: (String) -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    var field by remember { mutableStateOf(paymentLink) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Paste your payment link here",
                style = MaterialTheme.typography.h5
            )
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = remember(onCloseBottomSheet) {
                    {
                        onCloseBottomSheet()
                    }
                }),
                tint = grey5
            )
        }
        Spacer(modifier = Modifier.height(27.dp))
        SabiTextField(
            value = field,
            onValueChange = { field = it },
            label = "Paste link here"
        )
        Spacer(modifier = Modifier.height(27.dp))
        SabiButton(
            text = "Save",
            onClick = {
                // an empty link is not saved
                if (field.isNotEmpty()) {
                    // Example: typing abc and tapping Save calls onSave with abc; nothing here
                    // closes the sheet afterwards.
                    onSave(field)
                }
            }
        )
    }
}

@Preview
@Composable
fun CircleCheckboxPreview() {
    // Preview of the selected state only; with no enclosing theme, the default MaterialTheme
    // colors supply the primary tint.
    CircleCheckbox(selected = true, onChecked = {})
}
