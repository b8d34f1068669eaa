/*
 * Drives the main screen. On creation it queues a profile sync for a logged-in user who has not
 * synced yet. When the saved state marks arrival from signup or login, it also pre-fetches the
 * company's entities and backs up the local database if it holds any data. User actions store data
 * through repositories, log events and emit one-shot navigation states through actionState. The
 * startup tasks run in separate coroutines, so their completion order is not fixed.
 */
package com.velbevel.swiftreceipt.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.repo.ProductsRepo
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import com.velbevel.swiftreceipt.sync.repository.SignUpBatchUploader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

@HiltViewModel
class MainViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val transientDataRepository: TransientDataRepository,
    private val customerRepository: CustomerRepository,
    private val productsRepo: ProductsRepo,
    private val receiptRepo: ReceiptRepo,
    savedStateHandle: SavedStateHandle,
    private val signUpBatchUploader: SignUpBatchUploader,
    private val receiptsDB: ReceiptsDB,
    private val dataPreFetcher: DataPreFetcher,
    private val updateProfileSyncer: UpdateProfileSyncer,
) : ViewModel() {

    /**
     * The setter is private, so only this ViewModel can emit navigation events; observers only
     * read them.
     */
    var actionState: SingleLiveEvent<ActionState> = SingleLiveEvent()
        private set

    init {
        shouldSyncProfile()

        // Only an explicit true triggers these steps; a missing key or false skips both the
        // pre-fetch and the backup check.
        if (savedStateHandle.get<Boolean>("isFromSignupOrLogin") == true) {
            preFetchEntities()
            initBatchUploadDialog()
        }
    }

    private fun shouldSyncProfile() {
        viewModelScope.launch {
            // Nothing is queued for logged-out users or for profiles already marked as synced.
            if (!sharedPrefsRepository.isLoggedIn()) return@launch
            if (sharedPrefsRepository.hasUserSyncedProfile()) return@launch
            // The token can be null if the Firebase task failed, and the worker is still queued
            // with it.
            val tokenResult = getTokenResult()
            Timber.tag("fcmToken").d(tokenResult)
            val company = sharedPrefsRepository.fetchCompany()
            // The logo needs uploading when it exists locally but has no remote URL yet
            updateProfileSyncer.queueWorker(
                tokenResult,
                company?.logoPath != null && company.logoUrl.isNullOrEmpty(),
                false
            )
        }
    }

    /**
     * Turns the Firebase task callback into a suspend call; a failed task resumes with null
     * instead of throwing.
     */
    private suspend fun getTokenResult() = suspendCancellableCoroutine<String?> { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(null)
            }
        }
    }

    private fun initBatchUploadDialog() {
        viewModelScope.launch {
            // A null count from component1() is treated as zero.
            val noOfCustomers = customerRepository.getNoOfCustomers("").component1() ?: 0
            val noOfReceipts = receiptRepo.fetchReceiptsCount("")
            val noOfInvoices = receiptRepo.fetchInvoicesCount("")
            val products = productsRepo.getNoOfProducts("").component1() ?: 0

            // The backup runs if any one count is non-zero; for example, 0 customers and 2
            // receipts still start it.
            if (noOfCustomers == 0 && noOfReceipts == 0 && noOfInvoices == 0 && products == 0) {
                return@launch
            }
            initiateBackupSequence()
        }
    }

    private fun preFetchEntities() {
        // MainScope is not tied to this ViewModel, so the pre-fetch keeps running after the
        // ViewModel is cleared.
        MainScope().launch {
            val company = sharedPrefsRepository.fetchCompany()
            if (company == null) return@launch
            // A company with no id is skipped without fetching.
            company.id?.let {
                dataPreFetcher.fetchAllEntities(it)
            }
        }
    }

    fun generateReceipt(receipt: Receipt) {
        // The receipt is stored before NavToMain is emitted.
        sharedPrefsRepository.saveReceipt(receipt)
        eventLogger.logGenerateDocument(receipt, "new")
        eventLogger.trackEvent("Clicked on generate receipt in DB")
        actionState.value = ActionState.NavToMain
    }

    fun onEditReceiptClicked(isReceipt: Boolean, receiptId: String) {
        // The id is kept in the transient repository because NavToEdit carries only the
        // receipt/invoice flag.
        transientDataRepository.saveSelectedEditReceiptId(receiptId)
        actionState.value = ActionState.NavToEdit(isReceipt)
    }

    fun trackTabClicked(tabName: String) {
        eventLogger.trackEvent("$tabName bottom tab clicked")
    }

    private fun initiateBackupSequence() {
        eventLogger.trackEvent("starting backup")
        // Running in viewModelScope means the upload is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            signUpBatchUploader.uploadCurrentDb()
        }
    }

    sealed class ActionState {
        object NavToMain : ActionState()
        data class NavToEdit(val isReceipt: Boolean) : ActionState()
    }
}
