/*
 * Holds a money-transfer form's four fields as separate state flows and turns button presses into
 * one-off navigation events. Each edit goes through onFormFieldChanged, which picks the target
 * flow by the kind of field passed in. onContinueClicked emits a pin-entry event, and onPinEntered
 * emits a success event after a delay, both through actionEvent, which the screen must collect to
 * navigate.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SendMoneyViewModel @Inject constructor()  : ViewModel() {
    /**
     * Each subtype carries input text and an optional error, and the subtype alone tells
     * onFormFieldChanged which flow to update.
     */
    sealed class FormField(open val text: String = "", open val error: String? = null) {
        data class Amount(override val text: String = "", override val error: String? = null) : FormField(text, error)
        data class BankName(override val text: String = "", override val error: String? = null) : FormField(text, error)
        data class AccountNumber(override val text: String = "", override val error: String? = null) : FormField(text, error)
        data class Description(override val text: String = "", override val error: String? = null) : FormField(text, error)
    }

    sealed class ActionEvent {
        data class NavToPin(val title: String, val message: String): ActionEvent()
        data class NavToSuccess(val title: String, val message: String) : ActionEvent()
    }

    val amount = MutableStateFlow<FormField.Amount>(FormField.Amount())
    val bankName = MutableStateFlow<FormField.BankName>(FormField.BankName())
    val accountNumber = MutableStateFlow<FormField.AccountNumber>(FormField.AccountNumber())
    val description = MutableStateFlow<FormField.Description>(FormField.Description())
    /**
     * Has no replay, so an event emitted while nothing collects is lost.
     */
    val actionEvent = MutableSharedFlow<ActionEvent>()

    /**
     * The passed field's own text and error are ignored, and copy keeps the stored error; passing
     * FormField.Amount() with "500" sets amount's text to "500".
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when(field) {
            is FormField.Amount -> amount.value = amountVal.copy(text = s)
            is FormField.BankName -> bankName.value = bankNameVal.copy(text = s)
            is FormField.AccountNumber -> accountNumber.value = accountNumberVal.copy(text = s)
            is FormField.Description -> description.value = descriptionVal.copy(text = s)
        }
    }

    fun onPinEntered(pin: String) {
        viewModelScope.launch {
            // Clearing the ViewModel during this two-second wait cancels the coroutine, so no
            // success event is emitted.
            delay(2000)
            actionEvent.emit(
                ActionEvent.NavToSuccess(title = "Wallet Funded!", "You have successfully transferred N5,000 to your wallet.")
            )
        }
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            actionEvent.emit(
                ActionEvent.NavToPin("Enter your 4-digit pin", "Enter your 4-digit pin that you will use to verify \nyour wallet transactions")
            )
        }
    }

    /**
     * Each access reads the current flow value, so copy starts from the latest state.
     */
    private val amountVal: FormField.Amount
        get() = amount.value

    private val bankNameVal: FormField.BankName
        get() = bankName.value

    private val accountNumberVal: FormField.AccountNumber
        get() = accountNumber.value

    private val descriptionVal: FormField.Description
        get() = description.value
}
