/*
 * Backs a billing and shipping address form. It seeds the form from stored transient addresses or
 * the selected customer's address, then updates that state as fields and the same-as-billing
 * checkbox change. On continue, it writes the trimmed addresses to shared preferences. Every
 * change copies the current DocAddressDetails and emits it into viewState, so observers always
 * receive a whole snapshot. finishFlow tells the screen to close once saving is done.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.TransientShippingDetails
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShippingDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val transientDataRepository: TransientDataRepository,
    private val customerRepository: CustomerRepository,
    private val sharedPrefsRepository: SharedPrefsRepository,
) : ViewModel() {

    /**
     * Fetched once when the view model is built, so later changes in the repository are not picked
     * up.
     */
    private val transientAddresses: TransientShippingDetails? = transientDataRepository.fetchTransientAddress()
    private val isReceipt: Boolean
        get() = savedStateHandle.get<String>("isReceipt").toBoolean()
    /**
     * Null when no transient addresses were stored.
     */
    private val shippingAddress get() = transientAddresses?.shippingAddress
    private val billingAddress get() = transientAddresses?.billingAddress

    val viewState: MutableStateFlow<DocAddressDetails> = MutableStateFlow(
        DocAddressDetails()
    )
    /**
     * Has no replay, so a collector must be active when onContinueClicked emits, or the signal is
     * lost.
     */
    val finishFlow = MutableSharedFlow<Unit>()

    init {
        setUpForm()
    }

    private fun setUpForm() {
        viewModelScope.launch {
            val customer = customerRepository.getSelectedCustomer(isReceipt)
            // The checkbox starts checked when no shipping address was held. Billing falls back to
            // the customer's address only when none was stored; for example, stored billing null
            // with customer address "1 High St" gives "1 High St".
            viewState.emit(
                viewState.value.copy(
                    shippingAddressSameAsBilling = shippingAddress.isNullOrBlank(),
                    shippingAddress = shippingAddress,
                    billingAddress = billingAddress ?: customer?.address
                )
            )
        }
    }

    fun onShippingAddressSameAsBillingChecked(checked: Boolean) {
        viewModelScope.launch {
            viewState.emit(
                viewState.value.copy(shippingAddressSameAsBilling = checked)
            )
        }

    }

    fun onFormFieldChanged(field: FormField, s: String) {
        viewModelScope.launch {
            // Only the two address fields update state; any other field is ignored.
            when (field) {
                FormField.SHIPPING_DETAILS ->
                    viewState.emit(viewState.value.copy(shippingAddress = s))
                FormField.BILLING_ADDRESS ->
                    viewState.emit(viewState.value.copy(billingAddress = s))
                else -> {}
            }
        }

    }

    /**
     * Billing is saved trimmed, or as "" when null. Shipping is saved as "" when the checkbox is
     * checked or the trimmed text is empty, and trimmed otherwise. For example, "  5 Elm Rd " with
     * the box unchecked saves "5 Elm Rd", while "   " saves "".
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            val billingAddr = viewState.value.billingAddress?.trim()
            sharedPrefsRepository.saveBillingAddress(billingAddr ?: "")

            val shippingDetails = viewState.value.shippingAddress?.trim()
            if (viewState.value.shippingAddressSameAsBilling) {
                sharedPrefsRepository.saveShippingAddress("", isReceipt)
            } else {
                if (shippingDetails.isNullOrEmpty()) {
                    sharedPrefsRepository.saveShippingAddress("", isReceipt)
                } else {
                    sharedPrefsRepository.saveShippingAddress(shippingDetails, isReceipt)
                }
            }
            // Emitted only after both save calls return, so the screen closes after the data is
            // handed over.
            finishFlow.emit(Unit)
        }
    }
}
