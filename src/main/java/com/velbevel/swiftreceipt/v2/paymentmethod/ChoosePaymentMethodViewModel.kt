/*
 * Drives the payment method selection screen: onStart loads the active bank account into
 * selectedPaymentMethod, onSavePaymentLink checks a typed link, and onSaveButtonClicked decides
 * what to store. Each outcome goes to the UI as an EventActions value on eventActions, while the
 * tracker records the start, successes and errors. A valid choice is written to the shared
 * PaymentMethodMemoryRepo before NavigateBack is emitted. The bank account branch relies on
 * onStart having finished; until then it sees no account.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.validation.UrlValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChoosePaymentMethodViewModel @Inject constructor(
    private val bankAccountRepository: BankAccountRepository,
    private val paymentMethodRepo: PaymentMethodMemoryRepo,
    private val urlValidator: UrlValidator,
    private val tracker: Tracker
) : ViewModel() {
    /**
     * Null until the coroutine in onStart completes, and stays null if the lookup fails; the bank
     * account save path reads it.
     */
    val selectedPaymentMethod = MutableStateFlow<BankAccount?>(null)
    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    val eventActions = MutableSharedFlow<EventActions>()

    init {
        tracker.trackEvent("Payment method Selection - Started")
    }

    fun onStart() {
        viewModelScope.launch {
            // A failed lookup leaves no account selected
            selectedPaymentMethod.value = bankAccountRepository.getActiveAccount().get()
        }
    }

    fun onSavePaymentLink(url: String) {
        viewModelScope.launch {
            // Nothing is stored here; a valid link only goes back to the UI as SavePaymentLink.
            if (urlValidator.isValidUrl(url)) {
                eventActions.emit(EventActions.SavePaymentLink(url))
            } else {
                eventActions.emit(EventActions.ToastError("Please enter a valid link"))
            }
        }
    }

    fun onSaveButtonClicked(paymentLink: String, type: PaymentType?) {
        viewModelScope.launch {
            when (type) {
                null -> {
                    val errMsg = "No method was selected"
                    eventActions.emit(EventActions.ToastError(errMsg))
                    tracker.trackEvent("Payment method Selected Error", hashMapOf("error msg" to errMsg))
                }

                PaymentType.LINK -> {
                    // Only emptiness is checked here; URL validation lives in onSavePaymentLink.
                    if (paymentLink.isNotEmpty()) {
                        paymentMethodRepo.setChosenPaymentMethod(ChosenPaymentMethod(paymentLink))
                        eventActions.emit(EventActions.NavigateBack)
                        tracker.trackEvent("Payment method Selected Success", hashMapOf("type" to "Payment link", "value" to paymentLink))
                    } else {
                        val errMsg = "Please type in a payment link before proceeding"
                        eventActions.emit(EventActions.ToastError(errMsg))
                        tracker.trackEvent("Payment method Selected Error", hashMapOf("error msg" to errMsg))
                    }
                }

                PaymentType.BANK_ACCOUNT -> {
                    // Reads the account at click time, so a click before the onStart lookup
                    // returns takes the error branch.
                    with(selectedPaymentMethod.value) {
                        if (this == null) {
                            val errMsg = "Please chose a bank account before proceeding"
                            eventActions.emit(EventActions.ToastError(errMsg))
                            tracker.trackEvent("Payment method Selected Error", hashMapOf("error msg" to errMsg))
                        } else {
                            paymentMethodRepo.setChosenPaymentMethod(ChosenPaymentMethod(this))
                            eventActions.emit(EventActions.NavigateBack)
                            tracker.trackEvent("Payment method Selected Success", hashMapOf("type" to "Bank account", "value" to this.toString()))
                        }
                    }
                }
            }
        }
    }
}
