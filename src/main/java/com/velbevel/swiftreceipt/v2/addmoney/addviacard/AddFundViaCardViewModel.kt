/*
 * Holds an add-money-by-card form as five state flows, each keeping one field's text and error. It
 * also sends one-off navigation events through a shared flow. The screen passes typed text to
 * onFormFieldChanged. A tap on add money then asks for the PIN step, and a PIN entry asks for the
 * success screen after a two-second pause.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddFundViaCardViewModel @Inject constructor() : ViewModel() {
    // Form State
    val amount = MutableStateFlow<FormField.Amount>(FormField.Amount())
    val cardName = MutableStateFlow<FormField.CardName>(FormField.CardName())
    val cardNumber = MutableStateFlow<FormField.CardNumber>(FormField.CardNumber())
    val expDate = MutableStateFlow<FormField.ExpDate>(FormField.ExpDate())
    val cvc = MutableStateFlow<FormField.Cvc>(FormField.Cvc())
    // Action Event
    val actionEvent = MutableSharedFlow<ActionEvent>()
    // Form State Helpers
    private val amountVal get() = amount.value
    private val cardNameVal get() = cardName.value
    private val cardNumberVal get() = cardNumber.value
    private val expDateVal get() = expDate.value
    private val cvcVal get() = cvc.value

    /**
     * Each subtype matches one flow's type, so a when over the subtype can pick the flow to
     * update.
     */
    sealed class FormField(
        open val text: String = "",
        open val error: String? = null,
    ) {
        data class Amount(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        data class CardName(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        data class CardNumber(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        data class ExpDate(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

        data class Cvc(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField(text, error)

    }

    fun onFormFieldChanged(
        s: String,
        field: FormField
    ) {
        // Only the subtype of field matters; its own text is ignored. For example, ("123",
        // FormField.Cvc()) turns cvc into Cvc(text = "123") and keeps its existing error.
        when (field) {
            is FormField.Amount -> amount.value =
                amountVal.copy(text = s)

            is FormField.CardName -> cardName.value =
                cardNameVal.copy(text = s)

            is FormField.CardNumber -> cardNumber.value =
                cardNumberVal.copy(text = s)

            is FormField.ExpDate -> expDate.value =
                expDateVal.copy(text = s)

            is FormField.Cvc -> cvc.value =
                cvcVal.copy(text = s)
        }
    }

    fun onAddMoneyClicked(shouldSaveCard: Boolean) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            actionEvent.emit(
                ActionEvent.NavToPin(
                    "Enter your 4-digit pin",
                    "Enter your 4-digit pin that you will use to verify \nyour wallet transactions"
                )
            )
        }
    }

    fun onPinEntered(pin: String) {
        viewModelScope.launch {
            // If the ViewModel is cleared during this pause, no event is sent. Each call starts
            // its own coroutine, so two quick entries send two success events.
            delay(2_000)
            actionEvent.emit(
                ActionEvent.NavToSuccess(
                    "Wallet Funded!",
                    "You have successfully transferred N5,000 to your wallet."
                )
            )
        }
    }

    /**
     * Each event carries the title and message the target screen shows.
     */
    sealed class ActionEvent {
        data class NavToSuccess(
            val title: String,
            val message: String,
        ) : ActionEvent()

        data class NavToPin(
            val title: String,
            val message: String
        ) : ActionEvent()
    }
}
