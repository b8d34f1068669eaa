/*
 * Shows a support and feedback screen with three tappable contact rows, and turns the view model's
 * action states into launches of outside apps or the phone dialer. A tap in SupportFeedbackContent
 * becomes a SupportAction passed to viewModel.onOptionClicked. The view model then emits on
 * actionState, which SupportFeedbackScreen collects and hands to IntentLaunchers along with the
 * composition's Context. SupportFeedbackContent takes only callbacks, so the preview can draw it
 * without a view model or navigation.
 */
package com.velbevel.swiftreceipt.v2.more.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.model.SupportAction
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.White
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel.ActionState

@Composable
fun SupportFeedbackScreen(viewModel: SupportFeedbackViewModel, navController: NavHostController) {
    // The Context is read during composition because the collecting coroutine below cannot read
    // composition locals itself.
    val context = LocalContext.current

    // A Unit key starts collection once, when the screen enters composition, and cancels it when
    // the screen leaves. Recomposition never restarts it, so a different viewModel passed in later
    // is not collected.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            // Each emitted state maps to exactly one launcher call. Nothing is sent back to the
            // view model after a launch.
            when (it) {
                is ActionState.OpenAppLink -> {
                    // Inside with(it), the OpenAppLink properties are read by their bare names and
                    // passed to openAppLink in this order.
                    with(it) {
                        IntentLaunchers.openAppLink(
                            context,
                            packageName,
                            link,
                            altLink,
                            isWhatsapp,
                            altPackage,
                            isEmail
                        )
                    }
                }
                // OpenDialer is matched without is, so it is a single value rather than a class
                // carrying data, and the dialer call takes only the Context.
                ActionState.OpenDialer -> {
                    IntentLaunchers.dialPhone(context)

                }
            }
        }
    }


    // Back navigation pops the nav back stack. The method reference sends every SupportAction from
    // the content straight to the view model.
    SupportFeedbackContent({ navController.popBackStack() }, viewModel::onOptionClicked)

}


@Composable
fun SupportFeedbackContent(goBack: () -> Unit, onAction: (SupportAction) -> Unit) {

    // The theme wraps the whole screen, so the app bar, rows and dividers all use the app's
    // colours and typography.
    QuickReceiptTheme {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                scaffoldState = rememberScaffoldState(),
                topBar = {
                    SabiAppBar(title = "Support and feedback") {
                        goBack()
                    }
                },
                content = { paddingValues ->
                    val scrollState = rememberScrollState()

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .background(White)
                            .verticalScroll(scrollState)
                            .padding(
                                start = 20.dp,
                                top = 10.dp,
                                end = 20.dp,
                                bottom = 20.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A tap on the row sends the action. Each tap builds a new SupportAction
                        // instance.
                        SingleLineCardComponent(
                            title = "Chat with us on Whatsapp",
                            subTitle = "Send us a Whatsapp message for inquiry",
                            icon = R.drawable.ic_whatsapp,
                            onClick = {
                                onAction(SupportAction.Whatsapp())
                            })
                        // A divider follows each row, including the last, so the list also ends
                        // with a line.
                        Divider(Modifier.padding(vertical = 5.dp), thickness = 1.dp)

                        SingleLineCardComponent(
                            title = "@support.example",
                            subTitle = "Follow us on Instagram",
                            icon = R.drawable.ic_instagram,
                            onClick = {
                                onAction(SupportAction.Instagram())
                            })
                        Divider(Modifier.padding(vertical = 5.dp), thickness = 1.dp)

                        SingleLineCardComponent(
                            title = "help@support.example",
                            subTitle = "Send us an Email",
                            icon = R.drawable.ic_email_round,
                            onClick = {
                                onAction(SupportAction.Email())
                            })
                        Divider(Modifier.padding(vertical = 5.dp), thickness = 1.dp)
                    }
                })

        }
    }
}

/**
 * The preview uses no-op callbacks, so taps and back presses do nothing there.
 */
@Preview
@Composable
fun SupportAndFeedbackPreview() {
    SupportFeedbackContent(goBack = {}, {})
}
