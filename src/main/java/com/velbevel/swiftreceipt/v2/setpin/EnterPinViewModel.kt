/*
 * Tracks a four-slot PIN entry: each digit tap fills the leftmost empty slot and appends to a
 * private string, backspace empties the rightmost filled slot and trims one character, and
 * continue emits either the PIN or an error on actionState. The slot list passed into the view
 * state is the same snapshot list, so slot edits show through viewState without assigning a new
 * value. Title and subtitle must already be in the saved state when the view model is built.
 */
package com.velbevel.swiftreceipt.v2.setpin

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EnterPinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var mutablePins: SnapshotStateList<PinState> = mutableStateListOf(
        PinState(), PinState(), PinState(), PinState()
    )

    val viewState = MutableStateFlow(EnterPinViewState(mutablePins))
    var actionState: MutableSharedFlow<ActionStateEvent> = MutableSharedFlow()

    private var pin = ""

    init {
        // A missing title or subtitle makes requireNotNull throw IllegalArgumentException, so
        // construction fails.
        val title = requireNotNull(savedStateHandle.get<String>("title"))
        val subtitle = requireNotNull(savedStateHandle.get<String>("subtitle"))

        viewState.value = viewState.value.copy(
            title = title,
            subtitle = subtitle
        )
    }

    fun onPinClicked(digit: String) {
        // With every slot filled, further taps change nothing.
        if (!mutablePins.any { !it.isFilled }) return
        val firstEmptyIndex = mutablePins.indexOfFirst { !it.isFilled }
        mutablePins[firstEmptyIndex] = mutablePins[firstEmptyIndex].copy(
            isFilled = true
        )
        pin += digit
    }

    fun onBackSpaceClicked() {
        if (!mutablePins.any { it.isFilled }) return
        // Example: slots [filled, filled, empty, empty] give index 1, leaving [filled, empty,
        // empty, empty].
        val indexOfLastMutablePinFilled = mutablePins.indexOfLast { it.isFilled }
        mutablePins[indexOfLastMutablePinFilled] =
            mutablePins[indexOfLastMutablePinFilled].copy(isFilled = false)
        pin = pin.dropLast(1)
    }

    fun onContinueClicked() {
        // Events go out on viewModelScope because emit suspends; with no collector subscribed,
        // this replay-free flow drops them.
        if (mutablePins.all { it.isFilled } && pin.length == 4) {
            viewModelScope.launch {
                actionState.emit(ActionStateEvent.NavBackWithPin(pin))
            }
        } else {
            viewModelScope.launch {
                actionState.emit(ActionStateEvent.ShowError("invalid pin"))
            }
        }
    }

    data class EnterPinViewState(
        var pinEntryState: List<PinState> = listOf(),
        var title: String = "",
        var subtitle: String = ""
    )

    sealed class ActionStateEvent {
        data class ShowError(val message: String) : ActionStateEvent()
        data class NavBackWithPin(val pin: String) : ActionStateEvent()
    }
}
