/*
 * Backs a one-field edit screen by reading a field key and receipt flag from navigation state and
 * loading the stored value. It publishes that value with a label, title and number-only flag
 * through state flows, and saving writes back under the same key.
 */
package com.velbevel.swiftreceipt.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TextFieldEntryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    /**
     * The "field" argument must be present, or the !! throws on first access, which happens during
     * init.
     */
    private val field: String
        get() = savedStateHandle.get<String>("field")!!
    /**
     * Only "true" in any letter case gives true, so a missing or "yes" argument reads as false.
     */
    private val isReceipt: Boolean
        get() = savedStateHandle.get<String>("isReceipt").toBoolean()
    val text = MutableStateFlow("")
    val label = MutableStateFlow("")
    val title = MutableStateFlow("")
    val isFieldNumberOnly = MutableStateFlow(false)

    init {
        setUpView()
    }

    private fun setUpView() {
        val fieldData = sharedPrefsRepository.fetchFieldData(field, isReceipt)
        viewModelScope.launch {
            text.emit(fieldData ?: "")
            // Any other key leaves label and title empty and number-only false.
            when (field) {
                "receiptNo" -> {
                    label.emit("Receipt Number")
                    title.emit("Receipt Number")
                    isFieldNumberOnly.emit(false)
                }
                "taxRate" -> {
                    label.emit("Tax rate in %")
                    title.emit("Tax rate in %")
                    isFieldNumberOnly.emit(true)
                }
                "discount" -> {
                    label.emit("Discount")
                    title.emit("Discount")
                    isFieldNumberOnly.emit(true)
                }
            }
        }
    }

    /**
     * Uses the same key and flag that setUpView read, so reopening shows the saved text.
     */
    fun onSaveClicked(s: String) {
        sharedPrefsRepository.saveFieldData(field, s, isReceipt)
    }
}
