/*
 * Lays out the PIN entry screen: an app bar, a row of mask dots, a 3-by-4 numpad and a continue
 * button. It keeps no state of its own. pinStates comes from the caller, and each tap becomes a
 * PinUIEvent sent through the single onUIEvent callback, so whoever supplies that callback handles
 * digits, backspace, continue and back.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.SabiAppBar

// ─────────────────────────────────────────────────────────────────────────────
// Composable content
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun EnterPinContent(
    pinStates: List<PinState>,
    onUIEvent: (PinUIEvent) -> Unit
) {
    // The outer column stacks a top- and start-aligned header block above a horizontally centred
    // body; the header has its own column so the app bar is not centred with the rest.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ── Header ────────────────────────────────────────────────────────────
            SabiAppBar(
                onLeadingIconClick = { onUIEvent.invoke(PinUIEvent.GoBack) }
            )

        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The mask draws one circle per entry in pinStates, so the list's size sets the number
            // of dots, not this layout.
            PinMask(pinStates = pinStates)
            Spacer(Modifier.height(40.dp))

            // ── Numpad ────────────────────────────────────────────────────────────
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each row spreads three keys evenly over the full width, and every key is 74 dp
                // wide, so the keys line up in columns from row to row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumpadDigit(digit = "1", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "2", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "3", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                }
                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each digit key wraps its own label in OnDigitClicked; for example, tapping
                    // "5" sends OnDigitClicked("5").
                    NumpadDigit(digit = "4", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "5", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "6", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                }
                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumpadDigit(digit = "7", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "8", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    NumpadDigit(digit = "9", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                }
                Spacer(Modifier.height(20.dp))

                // Baris bawah: kosong | 0 | backspace
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty 74 dp spacer takes the place of a key, so 0 falls under 8 and
                    // backspace falls under 9.
                    Spacer(Modifier.size(74.dp))
                    NumpadDigit(digit = "0", onDigitClicked = { onUIEvent.invoke(PinUIEvent.OnDigitClicked(it)) })
                    // Backspace reuses the circular button with an icon instead of a digit and
                    // sends OnBackSpaceClicked, which carries no data.
                    NumpadButton(onClick = { onUIEvent.invoke(PinUIEvent.OnBackSpaceClicked) }) {
                        BackspaceIcon()
                    }
                }
            }
            Spacer(Modifier.height(40.dp))

            // This button is always enabled and does no length check; it only emits
            // OnContinueClicked.
            Button(onClick = { onUIEvent.invoke(PinUIEvent.OnContinueClicked) }) {
                Text(text = "Lanjut")
            }
        }
    }
}
