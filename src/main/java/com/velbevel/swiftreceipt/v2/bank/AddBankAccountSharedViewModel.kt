/*
 * Holds the chosen bank in a state flow that starts as null. onBankSelected publishes a bank by
 * emitting from a coroutine in viewModelScope, so collectors see the update asynchronously.
 */
package com.velbevel.swiftreceipt.v2.bank

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velbevel.swiftreceipt.model.Bank

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddBankAccountSharedViewModel @Inject constructor() : ViewModel() {
    val selectedBank: MutableStateFlow<Bank?> = MutableStateFlow(null)

    fun onBankSelected(bank: Bank) {
        viewModelScope.launch {
            selectedBank.emit(bank)
        }
    }
}
