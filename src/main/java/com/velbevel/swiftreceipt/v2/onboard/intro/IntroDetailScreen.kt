/*
 * Shows an onboarding upsell screen with a title, an image, a "Create account" button and a "Sign
 * in" link, driven by UpsellViewModel. IntroDetailScreen reads the view model's upSellData as
 * Compose state and passes it to the stateless IntroDetailContent, which reports taps back as
 * EventAction values. Those taps go to the view model rather than straight to navigation.
 * Navigation runs only when the view model emits a matching ActionState, which the LaunchedEffect
 * turns into the caller's callbacks.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel.ActionState
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel.UpSellData

@Composable
fun IntroDetailScreen(
    model: UpsellViewModel = hiltViewModel(),
    onCreateAccountClicked: () -> Unit,
    onLoginClicked: () -> Unit,
) {

    // Keyed on Unit, this effect starts collecting once when the screen enters composition and is
    // not restarted on recomposition, so it keeps the callbacks captured the first time.
    // Collection is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.actionState.collect {
            // Any other ActionState value is ignored, so no navigation happens for it.
            if (it == ActionState.ProceedToCreateAccount) {
                onCreateAccountClicked()
            } else if (it == ActionState.ProceedToSignIn) {
                onLoginClicked()
            }
        }
    }

    // With no initial value, collectAsState reads upSellData as a StateFlow; each new value
    // recomposes the content below.
    val upSellData by model.upSellData.collectAsState()
    // Only the two known actions reach the view model; any other EventAction falls into the empty
    // else branch and does nothing.
    IntroDetailContent(upSellData) { action ->
        when (action) {
            EventAction.OnCreateAccount -> {
               model.onCreateAccountClicked()
            }

            EventAction.OnSignClicked -> {
                model.onSignInClicked()
            }

            else -> {}
        }
    }
}

@Composable
fun IntroDetailContent(
    upSellData: UpSellData,
    eventAction: (EventAction) -> Unit
) {
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
                .padding(horizontal = 20.dp)
        ) {
            // Remembered so the scroll position survives recomposition.
            val scrollState = rememberScrollState()
            Spacer(modifier = Modifier.height(30.dp))

            // weight(1f) gives this column the height left after the 30dp spacer, so a tall title
            // and image scroll inside it instead of pushing the buttons off screen.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
            ) {
                Spacer(modifier = Modifier.height(45.dp))

                Text(
                    text = upSellData.title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body1.copy(
                        color = orange,
                        fontSize = 30.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 33.45.sp
                    )

                )

                // Together with the next spacer this puts 55dp between the title and the image.
                Spacer(modifier = Modifier.height(20.dp))

                Spacer(modifier = Modifier.height(35.dp))

                // A Box stacks its children, so the button column aligned to BottomCenter is drawn
                // over the lower part of the image rather than below it.
                Box(modifier = Modifier.weight(1f)) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = upSellData.imgId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                        Spacer(modifier = Modifier.height(30.dp))
                        SabiButton(
                            text = "Create account",
                            onClick = { eventAction(EventAction.OnCreateAccount) }
                        )

                        // This spacer is the gap between the button and the "Sign in" link.
                        Spacer(modifier = Modifier.height(31.dp))

                        // Padding comes before clickable in the chain, so the 5dp padding sits
                        // outside the tap target, and only the text area itself responds to taps.
                        Text(
                            text = "Sign in",
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(5.dp)
                                .clickable { eventAction(EventAction.OnSignClicked) },
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(
                                color = orange,
                            )
                        )

                        Spacer(modifier = Modifier.height(29.dp))
                    }
                }
            }
        }
    }
}


/**
 * Renders the stateless content with fixed sample data on an automotive 1024p device profile, with
 * system UI shown. The empty lambda makes taps do nothing in the preview.
 */
@Preview(device = Devices.AUTOMOTIVE_1024p, showBackground = true, showSystemUi = true)
@Composable
fun PreviewIntroDetailsScreen() {
    IntroDetailContent(
        UpSellData(
            title = "Never lose your\n" +
                    "data even if you\n" +
                    "lose your phone.",
            caption = "Have all your receipts stored in one place. With just a click, you can have access to all your generated receipts",
            imgId = R.drawable.second_upsell_img,

        )
    ) {

    }
}
