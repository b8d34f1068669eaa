/*
 * Backs the saved-receipts screen by exposing the stored receipts from ReceiptRepo as LiveData and
 * turning row actions into either repository deletes or navigation events. Edit and generate both
 * store the chosen receipt through SharedPrefsRepository first and then post an ActionState for
 * the screen to act on. Deletes run on the IO dispatcher and post no event.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.model.Receipt

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SavedReceiptsViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val receiptRepo: ReceiptRepo,
    private val sharedPrefsRepository: SharedPrefsRepository,
) : ViewModel() {

    val actionState = SingleLiveEvent<ActionState>()

    sealed class ActionState {
        object NavToEditReceipt : ActionState()
        object NavToMain : ActionState()
    }

    /**
     * Each read calls fetchReceipts again, because this getter keeps no result of its own.
     */
    val receiptsLd: LiveData<List<Receipt>>
        get() = receiptRepo.fetchReceipts()

    fun deleteReceipt(receipt: Receipt) {
        eventLogger.trackEvent("Clicked on delete receipt")
        // The delete runs off the main thread, and the isInvoice flag decides between
        // deleteInvoice and deleteReceipt.
        viewModelScope.launch(Dispatchers.IO) {
            if(receipt.isInvoice) receiptRepo.deleteInvoice(receipt)
            else receiptRepo.deleteReceipt(receipt)
        }
    }

    fun editExistingReceipt(receipt: Receipt) {
        eventLogger.trackEvent("Clicked on edit receipt")
        sharedPrefsRepository.saveReceipt(receipt)
        // Setting value requires the main thread, so this method must be called from UI code. The
        // receipt is saved before the event is posted, so it is already in prefs when navigation
        // starts.
        actionState.value = ActionState.NavToEditReceipt
    }

    fun generateReceipt(receipt: Receipt) {
        sharedPrefsRepository.saveReceipt(receipt)
        eventLogger.logGenerateDocument(receipt)
        eventLogger.trackEvent("Clicked on generate receipt in DB")
        actionState.value = ActionState.NavToMain
    }
}
