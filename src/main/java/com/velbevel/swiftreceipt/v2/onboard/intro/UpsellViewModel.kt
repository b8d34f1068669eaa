/*
 * Holds the state for an intro upsell screen: one UpSellData card exposed as a state flow, and
 * one-shot navigation actions exposed as a shared flow. Page views and button clicks go to the
 * event logger. Each click handler logs first and only then emits its action, inside
 * viewModelScope, so the event is recorded even when no collector receives the action.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UpsellViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val eventLogger: EventLogger
): ViewModel() {

    /**
     * One upsell card: display text plus a drawable resource id for its image, where the title
     * carries explicit line breaks for layout.
     */
    data class UpSellData(
        val title: String,
        val caption: String,
        @DrawableRes val imgId: Int,
    )

    sealed class ActionState {
        object ProceedToSignIn: ActionState()
        object ProceedToCreateAccount: ActionState()
    }

    val upSellData: MutableStateFlow<UpSellData> = MutableStateFlow(upsellDataList[0])
    /**
     * Has no replay or buffer, so an action emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    val actionState = MutableSharedFlow<ActionState>()

    init {
        eventLogger.trackEvent("IntroActivity - Page View")
        upSellData.value = upsellDataList[0]
    }

    fun onCreateAccountClicked() {
        viewModelScope.launch {
            eventLogger.trackEvent(
                "IntroActivity - Create Account Clicked",
                mapOf("title" to upsellDataList[0].title)
            )
            actionState.emit(ActionState.ProceedToCreateAccount)
        }
    }

    fun onSignInClicked() {
        viewModelScope.launch {
            eventLogger.trackEvent(
                "IntroActivity - Sign In Clicked",
                mapOf("title" to upsellDataList[0].title)
            )
            actionState.emit(ActionState.ProceedToSignIn)
        }
    }

    companion object {
        /**
         * Holds a single card, so index 0, used for the initial state and in every click event, is
         * always this entry.
         */
        val upsellDataList = listOf(
            UpSellData(
                title = "Never lose your\ndata even if you\nlose your phone.",
                caption = "Have all your receipts stored in one place. With just a click, you can have access to all your generated receipts",
                imgId = R.drawable.first_upsell_img
            ),
        )
    }

}
