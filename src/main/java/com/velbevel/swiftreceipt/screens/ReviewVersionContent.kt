/*
 * Renders a feedback form that asks whether the user prefers the new version. It has two mutually
 * exclusive answer boxes, a free-text field and a Submit button. The chosen answer and the text
 * live in remembered local state. Submit shows a toast if no answer is picked; otherwise it passes
 * a ReviewResult of the choice and text to the view model's saveReview. The screen observes the
 * view model's actionState and calls onCloseClicked only when that state becomes NavigateBack,
 * first showing a thank-you toast if the state asks for one.
 */
package com.velbevel.swiftreceipt.screens

import android.widget.Toast
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.ui.theme.Black
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.LightOrange
import com.velbevel.swiftreceipt.ui.theme.Orange
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.White
import com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ReviewVersionContent(
    viewModel: ReviewVersionViewModel = hiltViewModel(),
    onCloseClicked: () -> Unit
) {
    // observeAsState without an initial value yields null until the LiveData holds a value, which
    // is why the effect below returns early on null.
    val actionState = viewModel.actionState.observeAsState()
    val currentContext = LocalContext.current
    // remember keeps the typed text across recompositions but not across activity recreation,
    // since it is not rememberSaveable.
    var text by remember { mutableStateOf("") }
    // null until the user picks one of the two answers
    var isSelectedPositionPositive by remember { mutableStateOf<Boolean?>(null) }
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weights of 5 and 1 split the row so the heading takes five sixths of the width
                // and the close icon box one sixth.
                Box(modifier = Modifier.weight(5f)) {
                    Text(
                        text = "Do you prefer this new version to the last one",
                        fontWeight = FontWeight.W700,
                        fontSize = 32.sp,
                        style = MaterialTheme.typography.h6
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The icon has a null contentDescription, so it carries no accessibility
                    // label. Tapping it only notifies the view model; this composable calls
                    // onCloseClicked solely from the NavigateBack branch of the effect below.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.clickable { viewModel.onDismissClicked() },
                        tint = Grey5
                    )
                }
            }
            Spacer(modifier = Modifier.height(22.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Because background and clickable come before padding in the chain, the whole
                // 45dp box, padding included, is filled and tappable. Tapping sets the answer to
                // true, and nothing in this screen resets it to null once chosen.
                Box(
                    modifier = Modifier
                        .height(45.dp)
                        .background(
                            if (isSelectedPositionPositive == true) LightOrange else White,
                            RoundedCornerShape(6.dp)
                        )
                        .clickable { isSelectedPositionPositive = true }
                        .border(
                            1.dp,
                            LightOrange,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(10.dp)
                        .weight(1f), contentAlignment = Alignment.Center
                ) {
                    // The text turns white when this box is selected so it stays readable on the
                    // LightOrange fill.
                    Text(
                        text = "Yes, I prefer this.",
                        color = if (isSelectedPositionPositive == true) White else Black,
                        style = MaterialTheme.typography.body1
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))

                // This box mirrors the first one. It compares explicitly with false so that null,
                // meaning no choice yet, leaves both boxes white with black text.
                Box(
                    modifier = Modifier
                        .height(45.dp)
                        .background(
                            if (isSelectedPositionPositive == false) LightOrange else White,
                            RoundedCornerShape(6.dp)
                        )
                        .clickable { isSelectedPositionPositive = false }
                        .border(
                            1.dp,
                            LightOrange,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(10.dp)
                        .weight(1f), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "No, I don’t.",
                        color = if (isSelectedPositionPositive == false) White else Black,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            Spacer(modifier = Modifier.height(35.dp))
            MultilineSabiTextField(
                value = text,
                onValueChange = { text = it },
                label = "Tell us more"
            )
            Spacer(modifier = Modifier.height(27.dp))
            // Copying the delegated state into a local val lets Kotlin smart-cast it to Boolean in
            // the else branch, because a by-delegated var cannot be smart-cast.
            SabiButton(text = "Submit", backgroundColor = Orange, onClick = {
                val selectedValue = isSelectedPositionPositive
                if (selectedValue == null) {
                    // A null choice blocks submission, but empty text does not.
                    Toast.makeText(
                        currentContext,
                        "Please select which one you prefer before submitting",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The text is passed exactly as typed, so it may be empty.
                    viewModel.saveReview(ReviewResult(selectedValue, text))
                }
            })
        }
        // The effect is keyed on the current state value, so it restarts whenever the value
        // changes. It does not re-run if an equal value arrives again.
        LaunchedEffect(actionState.value) {
            val state = actionState.value
            if (state == null) {
                return@LaunchedEffect
            }
            // Only NavigateBack is handled; any other ActionState falls into the empty else branch
            // and is ignored.
            when (state) {
                is ReviewVersionViewModel.ActionState.NavigateBack -> {
                    // For example, a NavigateBack with showThanksMessage false closes the screen
                    // silently, while true shows the toast first.
                    if (state.showThanksMessage) {
                        Toast.makeText(
                            currentContext,
                            "Thank you for your feedback",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Toast.show does not block, so the close callback runs immediately, and the
                    // toast stays visible over whatever screen follows.
                    onCloseClicked()
                }
                else -> {}
            }
        }
    }
}

@Composable
@Preview
fun ReviewVersionPreview() {
    // The trailing lambda supplies onCloseClicked, while viewModel falls back to its
    // hiltViewModel() default.
    ReviewVersionContent {}
}
