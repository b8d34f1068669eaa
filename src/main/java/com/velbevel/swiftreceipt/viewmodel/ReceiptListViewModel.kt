/*
 * Backs a paged list of receipts or invoices, chosen by the saved-state flag isInvoice. Each
 * filter change rebuilds receiptPager with a Pager whose remote mediator pulls documents from the
 * API into the local database, while a DAO paging source reads the filtered rows back. The search
 * text and date period live in state flows and are read when the pager and its sources are built.
 * selectedReceipt holds the row the user last tapped.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.velbevel.swiftreceipt.components.TimeFilterPeriod
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.pagingmediator.AllInvoiceRemoteMediator
import com.velbevel.swiftreceipt.pagingmediator.AllReceiptRemoteMediator
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptListViewModel @Inject constructor(
    private val receiptRepo: ReceiptRepo,
    private val savedStateHandle: SavedStateHandle,
    private val receiptsDB: ReceiptsDB,
    private val apiService: ApiService,
    private val receiptEntityMapper: ReceiptEntityMapper,
    private val invoiceEntityMapper: InvoiceEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    @Suppress("OPT_IN_USAGE")
    @OptIn(ExperimentalPagingApi::class)
    private lateinit var pagingSource: PagingSource<Int, Receipt>

    /**
     * Replaced, not updated, on every filter call. A collector must pick up the new Flow to see
     * new results, because the old one keeps its old query.
     */
    lateinit var receiptPager: Flow<PagingData<Receipt>>
    val savedReceipts = MutableStateFlow(emptyList<Receipt>())

    /**
     * Holds a default receipt until onReceiptClicked sets the tapped one, so readers never see
     * null.
     */
    val selectedReceipt = MutableStateFlow<Receipt>(
        Receipt(
            emptyList(),
            Customer(
                id = 1,
                name = "Jane Doe", email = "customer@mail.example"
            ),
            1,
            "NGN",
        )
    )

    val searchQuery = MutableStateFlow("")
    /**
     * Holds the text "invoice" or "receipt", and is set once in init from the saved-state flag.
     */
    val isInvoice = MutableStateFlow("receipt")
    val dateQuery = MutableStateFlow(TimeFilterPeriod.AnyDay)

    init {
        // getDocuments checks savedStateHandle itself rather than isInvoice, so setting isInvoice
        // afterwards does not change which pager is built.
        getDocuments(searchQuery.value)
        isInvoice.value = if (isInvoiceInState()) "invoice" else "receipt"
    }

    private fun isInvoiceInState(): Boolean {
        // A missing key or a null value is not equal to true, so the screen defaults to receipts.
        return savedStateHandle.get<Boolean>("isInvoice") == true
    }

    fun filterReceipts(period: TimeFilterPeriod) {
        viewModelScope.launch {
            dateQuery.emit(period)
        }
        // Builds a fresh pager with the current search text; the factory reads the period held in
        // dateQuery when it creates each source.
        getDocuments(searchQuery.value)
    }

    fun filterReceipts(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }
        getDocuments(searchQuery.value)
    }

    fun onDeleteClicked(receipt: Receipt) {
        viewModelScope.launch {
            // The document's own isInvoice flag, not the screen mode, chooses which repository
            // delete runs.
            if (receipt.isInvoice) receiptRepo.deleteInvoice(receipt)
            else receiptRepo.deleteReceipt(receipt)
        }
    }

    fun onReceiptClicked(receipt: Receipt) {
        selectedReceipt.value = receipt
    }

    private fun getDocuments(query: String) {
        if (isInvoiceInState()) getInvoices(query) else getReceipts(query)
    }

    private fun getReceipts(query: String) {
        // With pageSize 20 and initialLoadSize 30, the first load fetches 30 rows and each later
        // load fetches 20. The factory runs again whenever the source is invalidated and
        // recomputes the period start at that moment. cachedIn keeps the loaded pages in
        // viewModelScope so collectors share them.
        receiptPager = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 30),
            remoteMediator = AllReceiptRemoteMediator(
                receiptsDB,
                apiService, query, receiptEntityMapper, sharedPrefsRepository
            ),
            pagingSourceFactory = {
                pagingSource = receiptsDB.invoke().receiptDao()
                    .getReceiptsByQuery(
                        query,
                        if (isInvoiceInState()) 1 else 0,
                        getPeriodStart(dateQuery.value).toInstant(
                            ZoneOffset.UTC
                        ).toEpochMilli()
                    )
                pagingSource
            }
        ).flow.cachedIn(viewModelScope)
    }

    private fun getInvoices(query: String) {
        // Same layout as getReceipts but with the invoice mediator and mapper. The DAO query is
        // shared and learns which type to return from the flag, 1 for invoices and 0 for receipts.
        receiptPager = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 30),
            remoteMediator = AllInvoiceRemoteMediator(
                receiptsDB,
                apiService, query, invoiceEntityMapper, sharedPrefsRepository
            ),
            pagingSourceFactory = {
                pagingSource = receiptsDB.invoke().receiptDao()
                    .getReceiptsByQuery(
                        query,
                        if (isInvoiceInState()) 1 else 0,
                        getPeriodStart(dateQuery.value).toInstant(
                            ZoneOffset.UTC
                        ).toEpochMilli()
                    )
                pagingSource
            }
        ).flow.cachedIn(viewModelScope)
    }

    private fun getPeriodStart(
        period: TimeFilterPeriod
    ): LocalDateTime {
        // Returns local midnight at the start of the period. Callers convert it with
        // ZoneOffset.UTC, so that midnight is read as UTC rather than in the device zone.
        return when (period) {
            TimeFilterPeriod.Today -> LocalDate.now().atStartOfDay()
            // Weeks start on Sunday: on a Wednesday this steps back three days to Sunday 00:00,
            // and on a Sunday it stays on the same day.
            TimeFilterPeriod.ThisWeek -> LocalDate.now().with(
                TemporalAdjusters.previousOrSame(
                    DayOfWeek.SUNDAY
                )
            ).atStartOfDay()
            TimeFilterPeriod.ThisMonth -> LocalDate.now().with(
                TemporalAdjusters.firstDayOfMonth()
            ).atStartOfDay()
            TimeFilterPeriod.ThisYear -> LocalDate.now().with(
                TemporalAdjusters.firstDayOfYear()
            ).atStartOfDay()
            // 1900-01-01 is before the epoch, so its millis value is negative and lets every later
            // timestamp through.
            TimeFilterPeriod.AnyDay -> LocalDateTime.of(
                1900,
                1,
                1,
                0,
                0,
                0
            )
        }
    }
}
