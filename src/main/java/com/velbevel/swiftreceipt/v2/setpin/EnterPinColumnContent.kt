/*
 * Draws the body of a PIN entry screen from an EnterPinViewState and reports every tap back as a
 * PinUIEvent. Data flows one way: the title, subtitle and pinEntryState come in through state, and
 * the keypad, backspace and Continue button only call onUIEvent. The composable keeps no state of
 * its own apart from the scroll position, so what the screen shows changes only when a new state
 * is passed in.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.velbevel.swiftreceipt.ui.theme.Grey5

/**
 * Stateless screen body that recomposes whenever state changes. Each tap is wrapped as an
 * OnDigitClicked, OnBackSpaceClicked or OnContinueClicked event and passed to onUIEvent, and
 * nothing here changes the entered PIN directly.
 */
@Composable
internal fun EnterPinBody(
    paddingValues: PaddingValues,
    state: EnterPinViewModel.EnterPinViewState,
    onUIEvent: (PinUIEvent) -> Unit
) {
    // The fixed spacers, divider, keypad rows and button can be taller than a small screen.
    // Scrolling keeps the Continue button reachable.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = state.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.h5.copy(
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = state.subtitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.body2.copy(
                color = Grey5,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(45.dp))
        // PinMask gets the whole pinEntryState and is the only place the entered digits show up on
        // this screen.
        PinMask(
            Modifier.align(Alignment.CenterHorizontally), state.pinEntryState
        )
        Spacer(modifier = Modifier.height(39.dp))
        Divider(
            modifier = Modifier
                .padding(horizontal = 33.dp)
                .height(1.dp),
            color = Color.LightGray,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Each cell in a row has weight 1f, so the three cells split the row width equally and the
        // columns line up from row to row.
        Column(modifier = Modifier.padding(horizontal = 10.dp)) {
            Row() {
                // remember(onUIEvent) keeps the same lambda instance across recompositions until
                // onUIEvent changes, which lets PinDigitText skip recomposing. The lambda wraps
                // whatever digit string it is called with in OnDigitClicked.
                PinDigitText(Modifier.weight(1f), "1", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "2", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "3", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
            }
            Row() {
                PinDigitText(Modifier.weight(1f), "4", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "5", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "6", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
            }
            Row() {
                PinDigitText(Modifier.weight(1f), "7", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "8", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                PinDigitText(Modifier.weight(1f), "9", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
            }
            Row() {
                // This empty cell takes the left-hand slot with the same weight and 100.dp height
                // as a key, which puts 0 under 8.
                Spacer(modifier = Modifier
                    .weight(1f)
                    .height(100.dp))
                PinDigitText(Modifier.weight(1f), "0", remember(onUIEvent) { { digit: String -> onUIEvent(PinUIEvent.OnDigitClicked(digit)) } })
                // Backspace takes the right-hand slot and sends OnBackSpaceClicked with no
                // payload. Any change to the PIN is left to whoever handles the event.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = remember(onUIEvent) { { onUIEvent(PinUIEvent.OnBackSpaceClicked) } })
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // With contentDescription set to null, accessibility services give this icon
                    // no label.
                    Image(
                        painter = painterResource(id = R.drawable.ic_backspace),
                        contentDescription = null
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        // Continue only sends OnContinueClicked. This composable runs no check on how many digits
        // have been entered before sending it.
        SabiButton(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            text = "Continue",
            onClick = remember(onUIEvent) { { onUIEvent(PinUIEvent.OnContinueClicked) } },
        )
        Spacer(modifier = Modifier.height(37.dp))
    }
}
