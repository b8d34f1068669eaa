/*
 * Shows a survey-completion confirmation: a title, then a card holding a success image, a
 * thank-you message and a Continue button. SurveySuccessfulScreen wraps the stateless content and
 * turns the button's EventAction.Continue into the caller's onProceed callback. The content holds
 * no state and only reports taps through its event lambda.
 */
package com.velbevel.swiftreceipt.v2.survey

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton

@Composable
fun SurveySuccessfulScreen(
    onProceed: () -> Unit
) {
    // With enabled set to false, this handler does not consume back presses, so onProceed is not
    // run on back and the press goes to whatever other back handling is active.
    BackHandler(enabled = false) {
        onProceed()
    }

    // Only Continue maps to an action and any other EventAction is ignored; the content below only
    // ever sends Continue.
    SurveySuccessfulScreenContent { event ->
        when (event) {
            EventAction.Continue -> onProceed()
            else -> Unit
        }
    }
}

/**
 * Reports the button tap through onEvent instead of navigating itself, so the layout can be shown
 * with any handler.
 */
@Composable
fun SurveySuccessfulScreenContent(onEvent: (EventAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Survey",
                modifier = Modifier.padding(top = 25.dp, start = 21.dp),
                style = MaterialTheme.typography.body2.copy(
                    color = Color.Black, fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Only the top corners are rounded, and zero elevation draws no shadow under the card.
            Card(
                modifier = Modifier.padding(vertical = 25.dp, horizontal = 21.dp),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                backgroundColor = Color.White,
                elevation = 0.dp,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 22.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This weight and the one after the message split the leftover height equally,
                    // so the image and text sit centered in the space above the button; when the
                    // content fills the card, both spacers shrink to zero.
                    Spacer(modifier = Modifier.weight(1f))
                    // A null content description marks the image as decorative, so screen readers
                    // skip it.
                    Image(
                        painter = painterResource(id = R.drawable.img_success),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(145.dp)
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    Text(
                        text = "Thank You",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.h5.copy(
                            color = Color.Black,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "Thank you for sharing your thoughts and pain points with us.",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 10.dp),
                        style = MaterialTheme.typography.body1.copy(
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Sends Continue to onEvent, which SurveySuccessfulScreen turns into a call to
                    // onProceed.
                    SabiButton(text = "Continue") { onEvent(EventAction.Continue) }
                    // A fixed gap keeps the button off the card's bottom edge, unlike the flexible
                    // spacers above.
                    Spacer(modifier = Modifier.height(37.dp))
                }
            }
        }
    }
}
