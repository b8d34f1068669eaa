/*
 * Records that the user accepted the update offer and then tells the screen, through a one-off
 * event flow, to move to the new version.
 */
package com.velbevel.swiftreceipt.v2.upsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UpSellViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val eventTracker: EventLogger,
) : ViewModel() {

    /**
     * No replay and no buffer: an emit while nothing collects is lost, and with a collector
     * present emit waits until it is received.
     */
    val actionState = MutableSharedFlow<ActionState>()

    fun onContinueClicked() {
        viewModelScope.launch {
            eventTracker.trackEvent("User clicked Continue with update")
            // Saved before the navigation event is emitted, so the flag is already set when the
            // screen leaves.
            sharedPrefsRepository.setUserHasSeenUpSell()
            actionState.emit(ActionState.NavToNewVersion)
        }
    }

    sealed class ActionState {
        object NavToNewVersion : ActionState()
    }

}
