/*
 * Builds the Compose screen for emailing a receipt or invoice. MailDocumentScreen collects the
 * view model's state flows and passes them to the stateless MailDocumentContent. Edits to the
 * message go back into viewModel.messageBody, and the copy-to-self switch lives in locally
 * remembered state. Pressing Send only calls onSendMailClicked; the email is handed off after the
 * view model emits SendEmail on actionState, while ShowMessage actions become a short Toast.
 * Tapping the customer email navigates to an enterMail route that carries the email and the
 * customer id.
 */
package com.velbevel.swiftreceipt.v2.mail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent
import com.velbevel.swiftreceipt.components.SingleLineSwitchComponent
import com.velbevel.swiftreceipt.ui.theme.DarkGrey
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.LightOrange
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun MailDocumentScreen(
    viewModel: MailDocumentViewModel, navController: NavHostController,
    onSendEmail: (MailDocumentViewModel.SendEmailData) -> Unit,
    onBackPressed: () -> Unit
){
    // The switch value is kept only in composition, not in the view model, and starts false; the
    // collector below reads it through .value at the moment SendEmail arrives.
    val shouldSendCopyToSelf = remember { mutableStateOf(false) }
    val customerEmail by viewModel.customerEmail.collectAsState()
    val customerId by viewModel.customerId.collectAsState()
    val title by viewModel.title.collectAsState()
    val isReceipt by viewModel.isReceipt.collectAsState()
    val messageBody by viewModel.messageBody.collectAsState()
    val uri by viewModel.uri.collectAsState()
    val companyEmail by viewModel.companyEmail.collectAsState()
    val context = LocalContext.current

    // The Unit key starts the collector once when the screen enters composition and never restarts
    // it. Because the values above are delegated properties, each read inside the collector goes
    // through its State, so SendEmailData gets the values current at send time.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect { action ->
            if (action == MailDocumentViewModel.ActionState.SendEmail) {
                // Argument order matters for SendEmailData: recipient, company email, title, body,
                // attachment uri, then the copy-to-self flag.
                onSendEmail(MailDocumentViewModel.SendEmailData(customerEmail, companyEmail, title, messageBody, uri, shouldSendCopyToSelf.value))
            } else if (action is MailDocumentViewModel.ActionState.ShowMessage) {
                // Any other action type is ignored by this collector.
                Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    MailDocumentContent(
        isReceipt = isReceipt,
        title = title,
        body = messageBody,
        customerEmail = customerEmail,
        onSwitchChanged = { shouldSendCopyToSelf.value = it },
        onBodyChanged = { viewModel.messageBody.value = it },
        onSendEmailClicked = { viewModel.onSendMailClicked() },
        backClicked = {
            onBackPressed()
        },
        onCustomerEmailClicked = {
                          navController.navigate("enterMail?email=${it ?: ""}&id=${customerId}")
        }
    )
}

/**
 * Stateless layout apart from the local message copy; every user action is reported through the
 * callbacks and the parent decides what happens.
 */
@Composable
fun MailDocumentContent(
    isReceipt: Boolean,
    title: String,
    body: String,
    customerEmail: String,
    onSwitchChanged: (Boolean) -> Unit,
    onBodyChanged: (String) -> Unit,
    onSendEmailClicked: () -> Unit,
    onCustomerEmailClicked: (String?) -> Unit,
    backClicked: () -> Unit
){
    // Local copy seeded from body only on the first composition, since remember has no key. Later
    // changes to body from the parent do not replace text the user is editing.
    var messageBody by remember {
        mutableStateOf(body)
    }
    QuickReceiptTheme {
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            Scaffold(
                topBar = {
                    SabiAppBar(
                        title = if (isReceipt) "Mail receipt" else "Mail invoice",
                        onIconClicked = backClicked
                    )
                }
            ) {
                val scrollState = rememberScrollState()
                Column(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(top = 10.dp, bottom = 10.dp)
                ) {
                    Divider()
                    Spacer(Modifier.height(17.dp))
                    Text(
                        "You can edit " +
                                "the content on this page before sending to your customers",
                        style = MaterialTheme.typography.body1.copy(
                            color = DarkGrey
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 20.dp),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(14.dp))
                    Column(
                        Modifier
                            .background(Color.White)
                            .padding(vertical = 10.dp)) {
                        // The clicked value is passed through unchanged to onCustomerEmailClicked,
                        // which builds the navigation route.
                        SimpleKeyValueComponent(
                            title = "Customer's email",
                            value = customerEmail,
                            false,
                            onClicked = { onCustomerEmailClicked(it) }
                        )
                        Divider(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp))
                        Spacer(Modifier.height(5.dp))
                        // Shows the document title from the view model as plain text; unlike the
                        // message body it cannot be edited here.
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 20.dp),
                            fontSize = 16.sp,
                            style = MaterialTheme.typography.body1.copy(
                                color = Grey5
                            ),
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                    Spacer(Modifier.height(20.dp))
                    Text(
                        "Message",
                        modifier = Modifier.padding(start = 20.dp)
                    )
                    Spacer(Modifier.height(5.dp))
                    Box(
                        modifier = Modifier
                            .background(Color.White)) {
                        // onValueChange updates the local copy so the field redraws, then forwards
                        // the text so the view model stays in step.
                        MultilineSabiTextField(
                            value = messageBody,
                            textColor = Grey5,
                            height = 200.dp,
                            onValueChange = { messageBody = it; onBodyChanged(it) },
                            label = ""
                        )
                    }
                    Spacer(Modifier.height(15.dp))
                    // No current value is passed in, so only changes are forwarded; the screen's
                    // flag starts false until the user toggles the switch.
                    SingleLineSwitchComponent(
                        backgroundColor = Color.Transparent,
                        title = "Send a copy to myself",
                        onSwitchChanged = {
                            onSwitchChanged(it)
                        }
                    )
                    // This fixed 100 dp gap separates the switch from the Send button; the
                    // scrollable Column keeps the button reachable on short screens.
                    Spacer(Modifier.height(100.dp))

                    // Send only notifies the parent, which calls the view model; the email is
                    // handed off later when SendEmail is emitted.
                    SabiButton(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .align(Alignment.CenterHorizontally),
                        text = "Send",
                        onClick = onSendEmailClicked
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewMailDocumentScreen(){
    // The preview obtains the view model through Hilt, so it needs Hilt's setup to render. The two
    // callbacks are empty, so Send and back do nothing here.
    val model = hiltViewModel<MailDocumentViewModel>()
    MailDocumentScreen(
        model,
        rememberNavController(), {

        }, {

        }
    )
}
