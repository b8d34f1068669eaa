/*
 * Keeps receipts and invoices in the local database and records each local save or delete in an
 * activity store, with a serialized server request for saves. Reads go straight to the DAO
 * obtained from receiptsDB, and fetchReceiptsFlow can first run the pre-fetcher for receipts and
 * invoices. Every write hits the DAO first and only then queues the activity, so a local write
 * that throws queues nothing. Invoice requests also take bank and payment-link details from the
 * in-memory payment method repo.
 */
package com.velbevel.swiftreceipt.db

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequest
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * All collaborators are injected. receiptsDB is invoked like a function: with no argument for most
 * calls, and with a user id for the two counts.
 */
class ReceiptRepo @Inject constructor(
    private val receiptsDB: ReceiptsDB,
    private val dataPreFetcher: DataPreFetcher,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val productsEntityMapper: ProductEntityMapper,
    private val activityDataStore: ActivityDataStore,
    private val receiptRequestJsonAdapter: ReceiptRequestJsonAdapter,
    private val invoiceRequestJsonAdapter: InvoiceRequestJsonAdapter,
    private val paymentMethodMemoryRepo: PaymentMethodMemoryRepo
){
    fun fetchReceipts(): LiveData<List<Receipt>> = receiptsDB().receiptDao().fetchReceiptsLiveData()

    /**
     * The default id comes from the stored company and falls back to an empty string when none is
     * stored. Callers can pass an explicit id instead.
     */
    suspend fun fetchReceiptsCount(userId: String = sharedPrefsRepository.fetchCompany()?.id ?: ""): Int =
        receiptsDB(userId).receiptDao().fetchNoOfReceipts()

    /**
     * Uses the same id lookup as fetchReceiptsCount, but counts through the DAO's separate invoice
     * query.
     */
    suspend fun fetchInvoicesCount(userId: String = sharedPrefsRepository.fetchCompany()?.id ?: ""): Int =
        receiptsDB(userId).receiptDao().fetchNoOfInvoices()

    suspend fun fetchReceiptsFlow(forceRemoteFetch: Boolean): Flow<List<Receipt>> {
        // Refresh the local database from the server before exposing the flow
        if (forceRemoteFetch) {
            // Receipts are fetched before invoices, and both calls run before the DAO flow is
            // created.
            dataPreFetcher.fetchReceipts()
            dataPreFetcher.fetchInvoices()
        }
        return receiptsDB().receiptDao().fetchReceiptsFlow()
    }

    suspend fun fetchReceiptById(id: String): Receipt? =
        receiptsDB().receiptDao().getById(id)


    /**
     * The receipt is saved locally first, then the request is built from that same receipt object
     * and queued.
     */
    suspend fun saveReceipt(receipt: Receipt){
        receiptsDB().receiptDao().apply {
            saveReceipt(receipt)
            CreateReceiptRequest(
                products = receipt.productPurchased.map {
                    productsEntityMapper.toReceiptProductRequest(
                        it
                    )
                },
                customerName = receipt.customer.name,
                customerAddress = receipt.customer.address.takeIf { !receipt.customer.address.isNullOrEmpty() },
                customerEmail = receipt.customer.email.takeIf { !receipt.customer.email.isNullOrEmpty() },
                customerPhone = receipt.customer.phoneNo.takeIf { !receipt.customer.phoneNo.isNullOrEmpty() },
                localId = receipt.id,
                paymentMethod = receipt.paymentMethod,
                receiptCurrency = receipt.currency,
                receiptNumber = receipt.reference,
                shippingAddress = receipt.shippingAddress,
                billingAddress = receipt.billingAddress,
                showPaidStamp = receipt.isPaid,
                receiptDate = receipt.dateGenerated.toString(),
                generatedAt = receipt.dateGenerated.toString(),
            ).let { request ->
                activityDataStore.add(
                    ActivityType.ADD_RECEIPT, receipt.id,
                    receiptRequestJsonAdapter.createReceiptRequestToString(request), false
                )
            }
        }
    }

    suspend fun saveInvoice(receipt: Receipt){
        receiptsDB().receiptDao().apply {
            // Invoices are stored through the same DAO saveReceipt call as receipts; only the
            // request shape and the activity type differ.
            saveReceipt(receipt)
            CreateInvoiceRequest(
                products = receipt.productPurchased.map { productsEntityMapper.toReceiptProductRequest(it) },
                customerName = receipt.customer.name,
                customerAddress = receipt.customer.address.takeIf { !receipt.customer.address.isNullOrEmpty() },
                customerEmail = receipt.customer.email.takeIf { !receipt.customer.email.isNullOrEmpty() },
                customerPhone = receipt.customer.phoneNo.takeIf { !receipt.customer.phoneNo.isNullOrEmpty() },
                localId = receipt.id,
                invoiceCurrency = receipt.currency,
                invoiceNumber = receipt.reference,
                shippingAddress = receipt.shippingAddress,
                billingAddress = receipt.billingAddress,
                discount = receipt.discountedAmount,
                bankName = paymentMethodMemoryRepo.paymentMethod?.bankAccount?.bankName,
                bankAccount = paymentMethodMemoryRepo.paymentMethod?.bankAccount?.accountNumber,
                paymentLink = paymentMethodMemoryRepo.paymentMethod?.paymentLink,
                invoiceDate = receipt.dateGenerated.toString(),
                generatedAt = receipt.dateGenerated.toString(),
            ).let { request ->
                activityDataStore.add(
                    ActivityType.ADD_INVOICE, receipt.id,
                    invoiceRequestJsonAdapter.createInvoiceRequestToString(request), false
                )
            }
        }
    }

    /**
     * Runs on the IO dispatcher. An SQLiteException from the delete or the queueing becomes Err
     * with orGenericErrorMsg applied to its message, and any other exception propagates.
     */
    suspend fun deleteReceipt(receipt: Receipt): Result<Unit, String> = withContext(Dispatchers.IO) {
        try {
            receiptsDB().receiptDao().delete(receipt)
            // Deletes queue an empty payload and pass the receipt's isSynced flag as the last
            // argument.
            activityDataStore.add(
                ActivityType.DELETE_RECEIPT, receipt.id, "", receipt.isSynced
            )
            Ok(Unit)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * Mirrors deleteReceipt, including its error handling, but queues DELETE_INVOICE.
     */
    suspend fun deleteInvoice(receipt: Receipt): Result<Unit, String> = withContext(Dispatchers.IO) {
        try {
            receiptsDB().receiptDao().delete(receipt)
            activityDataStore.add(
                ActivityType.DELETE_INVOICE, receipt.id, "", receipt.isSynced
            )
            Ok(Unit)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }
}
