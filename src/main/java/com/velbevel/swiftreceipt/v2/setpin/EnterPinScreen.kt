/*
 * Builds a PIN entry screen in Jetpack Compose. EnterPinScreen reads view state from a
 * Hilt-provided EnterPinViewModel and maps each PinUIEvent from the stateless content to a view
 * model call or a back navigation. One-off actions from the model's actionState flow are collected
 * in a LaunchedEffect and handed to EnterPinActionCollector, together with the context and nav
 * controller. EnterPinContent places a top bar and body in a Scaffold inside the app theme, so it
 * can be previewed with a default state. PinDigitText and PinMask are building blocks for digit
 * keys and the PIN row.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

@Composable
fun EnterPinScreen(
    navController: NavHostController,
    model: EnterPinViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val viewState = model.viewState.collectAsState()
    // LaunchedEffect(Unit) starts collecting once, when the screen enters composition, and cancels
    // when it leaves. Recompositions don't restart it, so actions are never collected twice at
    // once.
    LaunchedEffect(Unit) {
        model.actionState.collect(
            EnterPinActionCollector(context, navController)
        )
    }
    // The content only receives state and reports events. This lambda alone decides what each
    // event does.
    EnterPinContent(
        viewState = viewState.value,
        onUIEvent = {
            when (it) {
                is PinUIEvent.OnDigitClicked -> {
                    model.onPinClicked(it.digit)
                }
                PinUIEvent.OnBackSpaceClicked -> {
                    model.onBackSpaceClicked()
                }
                PinUIEvent.GoBack -> {
                    // Back navigation is handled here directly rather than through the view model.
                    navController.popBackStack()
                }
                PinUIEvent.OnContinueClicked -> {
                    model.onContinueClicked()
                }
            }
        }
    )
}

@Composable
fun EnterPinContent(
    onUIEvent: (uiEvent: PinUIEvent) -> Unit,
    viewState: EnterPinViewModel.EnterPinViewState
) {
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold (
                topBar = {
                    EnterPinTopBar(onUIEvent = onUIEvent)
                },
                content = {
                    EnterPinBody(
                        state = viewState,
                        onUIEvent = onUIEvent,
                        paddingValues = it
                    )
                }
            )
        }
    }
}

@Composable
fun EnterPinTopBar(onUIEvent: (uiEvent: PinUIEvent) -> Unit) {
    SabiAppBar(onIconClicked = { onUIEvent(PinUIEvent.GoBack) })
}

@Composable
fun PinDigitText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (String) -> Unit
) {
    // Keying remember on onClick and text keeps the same click lambda across recompositions until
    // either one changes. Each key stays bound to its own text.
    val action = remember(onClick, text) {
        { onClick(text) }
    }
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = action)
            .height(100.dp)
            .wrapContentHeight(),
        style = MaterialTheme.typography.body1.copy(
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun PinMask(
    modifier: Modifier = Modifier,
    pinStates: List<PinState>
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Items are indexed by position, so the row shows one mask item per PinState; for example,
        // four states give four items.
        items(pinStates.size) {
            val pinState = pinStates[it]
            PinMaskItem(state = pinState)
        }
    }
}

@Preview
@Composable
fun PreviewEnterPinContent() {
    EnterPinContent(
        onUIEvent = {},
        viewState = EnterPinViewModel.EnterPinViewState()
    )
}

@Preview
@Composable
fun PreviewPinMake() {
    // The preview shows a four-slot mask with the first PinState built with true and the others
    // left at their defaults.
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        PinMask(
            pinStates = listOf(PinState(true), PinState(), PinState(), PinState())
        )
    }
}
