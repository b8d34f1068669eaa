/*
 * Builds the success screen's state from the title and subtitle navigation arguments, and logs a
 * view event with both on creation.
 */
package com.velbevel.swiftreceipt.v2.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SuccessScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    eventLogger: EventLogger
) : ViewModel() {

    var viewState by mutableStateOf(ViewState())

    init {
        // requireNotNull throws IllegalArgumentException when either argument is absent, so the
        // ViewModel fails to construct without both.
        val title = requireNotNull(savedStateHandle.get<String>("title"))
        val subtitle = requireNotNull(savedStateHandle.get<String>("subtitle"))

        eventLogger.trackEvent("Success Screen - Viewed", mapOf(
            "title" to title,
            "subtitle" to subtitle
        ))

        // The subtitle becomes the message field, replacing the empty defaults.
        viewState = with(viewState) {
            copy(
                title = title,
                message = subtitle
            )
        }
    }

    data class ViewState(
        val title: String = "",
        val message: String = ""
    )
}
