/*
 * Saves the payment method the user picks to shared preferences, along with a receipt flag taken
 * from the saved navigation arguments.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectPaymentMethodViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read on each access. The argument is stored as a string, so only a case-insensitive "true"
     * gives true, and a missing value gives false.
     */
    private val isReceipt: Boolean
        get() = savedStateHandle.get<String>("isReceipt").toBoolean()



    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        sharedPrefsRepository.saveSelectedPaymentMethod(paymentMethod, isReceipt)
    }

}
