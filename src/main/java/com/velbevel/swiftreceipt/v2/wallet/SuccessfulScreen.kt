/*
 * Shows a success confirmation with an image, a title and a message taken from the view model's
 * state, followed by a Continue button. SuccessfulScreen connects a Hilt-provided
 * SuccessScreenViewModel and the nav controller to the stateless SuccessScreenContent, which
 * reports button taps as EventAction values. Both the Continue event and the system back gesture
 * pop the back stack to the "home" destination and keep home itself on the stack. The preview
 * renders the content with fixed sample text.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton

@Composable
fun SuccessfulScreen(
    navController: NavHostController, model: SuccessScreenViewModel = hiltViewModel()
) {
    SuccessScreenContent(state = model.viewState, onEvent = {
        when (it) {
            EventAction.Continue -> {
                // Passing false for inclusive removes every destination above "home" but leaves
                // home showing; if no "home" entry is on the stack, nothing is popped.
                navController.popBackStack("home", false)
            }
        }
    })

    // Back is routed to the same pop as Continue, so it skips the destinations between home and
    // this screen instead of returning one step.
    BackHandler {
        navController.popBackStack("home", false)
    }
}

@Composable
fun SuccessScreenContent(
    state: SuccessScreenViewModel.ViewState,
    onEvent: (EventAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // This spacer and the one below the message share the leftover height equally, so the
        // image and text block sit centred in the free space above the button.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.img_success), contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(145.dp)
        )
        Spacer(Modifier.height(28.dp))
        Text(
            text = state.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.h5.copy(
                color = Color.Black,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = state.message,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 40.dp),
            style = MaterialTheme.typography.body1.copy(
                textAlign = TextAlign.Center,
                lineHeight = 26.sp
            )
        )

        Spacer(Modifier.weight(1f))

        // The button only emits the event, so the caller decides where Continue leads.
        SabiButton(text = "Continue", onClick = { onEvent(EventAction.Continue) })

        // Keeps the button 37dp above the bottom edge.
        Spacer(Modifier.height(37.dp))
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewSuccessContent() {
    SuccessScreenContent(
        state = SuccessScreenViewModel.ViewState(
            "Wallet Funded!",
            "You have successfully transferred N5,000 to your wallet."
        ),
        onEvent = {}
    )
}
