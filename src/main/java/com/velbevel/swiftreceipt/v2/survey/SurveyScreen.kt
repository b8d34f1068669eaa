/*
 * Draws a survey screen in Jetpack Compose, split into a stateful SurveyScreen that reads
 * SurveyViewModel flows and a stateless SurveyScreenContent that only draws and reports input as
 * EventActions. State flows down as collected values: the survey items, the active flag and the
 * free-text field. User actions flow back up through a single onAction lambda, which SurveyScreen
 * maps onto view model calls. One-off outcomes arrive separately through actionState and become
 * navigation, the onProceed callback or a toast.
 */
package com.velbevel.swiftreceipt.v2.survey

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.SurveyItemView
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.blackishColor
import com.velbevel.swiftreceipt.ui.theme.grey9
import com.velbevel.swiftreceipt.v2.survey.EventActions.FormFieldChanged
import com.velbevel.swiftreceipt.v2.survey.EventActions.OnSkip
import com.velbevel.swiftreceipt.v2.survey.EventActions.OnSubmitClicked
import com.velbevel.swiftreceipt.v2.survey.EventActions.OnSurveySelected
import com.velbevel.swiftreceipt.v2.survey.SurveyViewModel.ActionState
import com.velbevel.swiftreceipt.v2.survey.SurveyViewModel.FormField

@Composable
fun SurveyScreen(
    navController: NavController,
    viewModel: SurveyViewModel,
    onProceed: () -> Unit
) {
    // collectAsState turns each view model flow into Compose state, so every new emission
    // recomposes the screen with the latest value.
    val surveyItems by viewModel.surveyItems.collectAsState()
    val isFormEnabled by viewModel.isActive.collectAsState()
    val context = LocalContext.current

    val otherReasonText by viewModel.otherText.collectAsState()

    // The system back press is routed through the view model as a skip rather than popping the
    // back stack here; the screen only leaves once actionState emits OnSkipClicked.
    BackHandler {
        viewModel.onSkipClicked()
    }

    // Keying on Unit starts this collector once when the screen enters composition and keeps it
    // across recompositions, so events are never collected twice; it is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            when (it) {
                // actionState carries a nullable value, and null is treated as having no pending
                // event.
                null -> {}
                ActionState.OnSkipClicked -> {
                    // Leaving the screen on skip is left to the caller through onProceed instead
                    // of navigating here.
                    onProceed.invoke()
                }
                ActionState.NavToSuccessScreen -> {
                    // The route string must match a destination registered in the NavController's
                    // graph, or navigate throws.
                    navController.navigate("surveySuccessScreen")
                }
                is ActionState.ShowError -> {
                    // Uses the context captured at first composition to show the error text
                    // briefly.
                    Toast.makeText(context, it.error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    SurveyScreenContent(
        otherReasonText = otherReasonText,
        surveyItems = surveyItems,
        isActive = isFormEnabled,
        onAction = {
            when (it) {
                is EventActions.FormFieldChanged -> {
                    // The new text and the field it belongs to are passed on unchanged; validation
                    // and any error come back through otherText.
                    viewModel.onFormFieldChanged(it.s, it.field)
                }
                EventActions.OnSkip -> viewModel.onSkipClicked()
                is EventActions.OnSurveySelected -> viewModel.userSurveyItemSelector(it.index)
                // Submitting runs in the view model, and its outcome returns as NavToSuccessScreen
                // or ShowError on actionState.
                EventActions.OnSubmitClicked -> viewModel.onSubmitClicked()
            }
        })
}


/**
 * Holds no state of its own: everything it shows comes from parameters, and each tap or keystroke
 * is reported through onAction, which lets the preview run without a view model.
 */
@Composable
fun SurveyScreenContent(
    otherReasonText: FormField.Others,
    label: String = "We\u2019d love to learn more.",
    surveyItems: List<SurveyModel>,
    isActive: Boolean,
    onAction: (EventActions) -> Unit
) {
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight().fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                //Survey
                Text(
                    text = "Survey",
                    modifier = Modifier
                        .padding(start = 21.dp, top = 25.dp),
                    style = MaterialTheme.typography.body2.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = 22.sp
                    )
                )

                //Survey card
                Card(
                    modifier = Modifier.padding(horizontal = 21.dp, vertical = 25.dp),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color.White,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 22.dp)
                            .fillMaxSize()
                    ) {
                        Spacer(Modifier.height(22.dp))
                        Text(
                            text = "Which of the following frustrates\n" +
                                    "you the most?",
                            style = MaterialTheme.typography.body2.copy(
                                color = blackishColor, fontWeight =
                                FontWeight.SemiBold
                            )
                        )
                        Spacer(Modifier.height(25.dp))

                        // Selection is reported by list position, so the order of surveyItems must
                        // match the list the view model indexes into; an item appears selected
                        // only after the view model flips its isSelected and recomposes.
                        surveyItems.forEachIndexed { index, item ->
                            SurveyItemView(
                                text = item.title,
                                isSelected = item.isSelected,
                                onClick = { onAction.invoke(OnSurveySelected(index)) }
                            )
                            Spacer(Modifier.height(15.dp))
                        }
                        Spacer(Modifier.height(15.dp))

                        // The field is controlled: its text comes from otherReasonText.text, and
                        // each edit is sent as FormFieldChanged with a fresh FormField.Others(),
                        // so typed characters appear only after the view model updates otherText.
                        MultilineSabiTextField(
                            value = otherReasonText.text,
                            onValueChange = {
                                onAction.invoke(FormFieldChanged(it, FormField.Others()))
                            },
                            label = label,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            error = otherReasonText.error,
                            enabled = isActive
                        )

                        Spacer(Modifier.height(26.dp))
                        // Submit and the text field share isActive and are disabled together,
                        // while the survey items and Skip stay clickable either way.
                        SabiButton(
                            text = "Submit",
                            enabled = isActive,
                            onClick = { onAction.invoke(OnSubmitClicked) }
                        )

                        Spacer(Modifier.height(26.dp))
                        // Skip is plain text made clickable and centred within the card column,
                        // and it sends the same OnSkip event as the back press.
                        Text(
                            text = "Skip",
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .clickable { onAction.invoke(OnSkip) },
                            style = MaterialTheme.typography.body2.copy(
                                color = grey9,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                }//End card

            } // End of Column

        }
    }
}

/**
 * Passes false positionally as isActive, so the preview shows the text field and Submit disabled,
 * with an empty label and five unselected items.
 */
@Preview
@Composable
fun SurveyContentPreview() {
    SurveyScreenContent(
        otherReasonText = FormField.Others(),
        label = "",
        surveyItems = listOf(
            SurveyModel("Customers making fraudulent payment", false),
            SurveyModel("Losing your goods due to theft or fire or damages", false),
            SurveyModel("Not being able to get bookings online", false),
            SurveyModel("Not knowing how to find customers online", false),
            SurveyModel("Other (Please specify below)", false)
        ),
        false,
        onAction = {}
    )
}
