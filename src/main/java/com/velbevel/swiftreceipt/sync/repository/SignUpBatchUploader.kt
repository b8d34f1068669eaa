/*
 * Queues every locally stored product, customer, receipt and invoice as pending activities in
 * ActivityDataStore, then wipes the local database. uploadCurrentDb is the only public entry
 * point. It runs the products, customers and receipts passes in that order. Each pass switches to
 * Dispatchers.IO, opens the database by calling receiptsDB with an empty string, serializes each
 * row into a request string through its JSON adapter, and adds it with isSynced set to false. Each
 * pass returns Ok(Unit), or an Err carrying the SQLiteException message. This class itself makes
 * no network call.
 */
package com.velbevel.swiftreceipt.sync.repository

import android.database.sqlite.SQLiteException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.UUIDGenerator
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateCustomerRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateProductRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequest
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles uploading unsynced db data to the cloud
 */
class SignUpBatchUploader @Inject constructor(
    private val receiptsDB: ReceiptsDB,
    private val eventLogger: EventLogger,
    private val productRequestJsonAdapter: ProductRequestJsonAdapter,
    private val customerRequestJsonAdapter: CustomerRequestJsonAdapter,
    private val receiptRequestJsonAdapter: ReceiptRequestJsonAdapter,
    private val invoiceRequestJsonAdapter: InvoiceRequestJsonAdapter,
    private val activityDataStore: ActivityDataStore,
    private val productsEntityMapper: ProductEntityMapper,
    private val uuidGenerator: UUIDGenerator,
    private val sabiDate: SabiDate,
    private val paymentMethodMemoryRepo: PaymentMethodMemoryRepo
) {

    /**
     * All three passes always run, even after an earlier one returns Err, so activities queued by
     * a successful pass stay queued. A failure only skips the wipe, and nothing is reported to the
     * caller.
     */
    suspend fun uploadCurrentDb() {
        val productsResult = uploadProducts()
        val customersResult = uploadCustomers()
        val receiptsResult = uploadReceipts()
        // Runs last because it wipes every table the three uploads above read, and only when all
        // three read them without a database error. Products and customers are queued ahead of
        // the receipts that reference them.
        if (productsResult == Ok(Unit) && customersResult == Ok(Unit) && receiptsResult == Ok(Unit)) {
            clearUnauthenticatedDb()
        }
    }

    /**
     * Add all the unsynced products in the current database
     */
    private suspend fun uploadProducts(): Result<Unit, String> = withContext(Dispatchers.IO) {
        try {
            // Every product row is read, but only rows with isSynced false are queued. Already
            // synced rows are left alone here, yet they are still removed by the later wipe.
            val remoteList = receiptsDB.invoke("").productsDao().getAll()
            remoteList.forEach {
                if (!it.isSynced) {
                    // An unparseable quantity string becomes 0.0F: "2.5" gives 2.5F, while "abc"
                    // gives 0.0F. The date is the moment of queuing, not when the product was
                    // created.
                    val createProductRequest = CreateProductRequest(
                        localId = it.id_v2,
                        name = it.description,
                        quantity = it.quantity.toFloatOrNull() ?: 0.0F,
                        price = it.unitPrice.toFloat(),
                        date = sabiDate.nowAsServerWAT()
                    )
                    val data: String = productRequestJsonAdapter.createProductRequestToString(
                        createProductRequest
                    )
                    // The activity is keyed by the product's id_v2, the same id sent as localId in
                    // the request.
                    activityDataStore.add(
                        type = ActivityType.ADD_PRODUCT,
                        activityId = it.id_v2,
                        requestAsStr = data,
                        isSynced = false
                    )
                }
            }
            // Ok is returned only after every unsynced row has been queued. Only SQLiteException
            // is caught, so any other exception thrown while mapping or serializing escapes
            // uploadCurrentDb.
            Ok(Unit)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * Add all the unsynced customers in the current database
     */
    private suspend fun uploadCustomers(): Result<Unit, String> = withContext(Dispatchers.IO) {
        try {
            val remoteList = receiptsDB.invoke("").customerDao().getAll()
            remoteList.forEach {
                // Customers use their own flag, isCustomerSynced, and rows where it is true are
                // skipped.
                if (!it.isCustomerSynced) {
                    // A null phone number is sent as an empty string, while email and address are
                    // passed through unchanged.
                    val createCustomerRequest = CreateCustomerRequest(
                        localCustomerId = it.id_v2,
                        email = it.email,
                        address = it.address,
                        customerPhone = it.phoneNo ?: "",
                        customerName = it.name
                    )
                    val data: String =
                        customerRequestJsonAdapter.createCustomerRequestToString(
                            createCustomerRequest
                        )
                    activityDataStore.add(
                        type = ActivityType.ADD_CUSTOMER,
                        activityId = it.id_v2,
                        requestAsStr = data,
                        isSynced = false
                    )
                }
            }
            Ok(Unit)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }


    /**
     * Add all the receipts and invoices in the current database
     */
    private suspend fun uploadReceipts(): Result<Unit, String> = withContext(Dispatchers.IO) {
        // Only the receipts pass logs analytics events. This start event fires before the database
        // is touched, so it is logged even when the query then fails.
        eventLogger.trackEvent(
            "Upload - Started",
            mapOf(
                "entity" to "receipt"
            )
        )
        try {
            // Unlike products and customers, there is no synced check here. Every stored receipt
            // and invoice is queued each time this pass runs.
            val remoteList = receiptsDB.invoke("").receiptDao().fetchReceipts()
            remoteList.forEach {
                // The isInvoice flag picks the request shape and the activity type: ADD_INVOICE
                // for invoices, ADD_RECEIPT otherwise.
                if (it.isInvoice) {
                    val products = it.productPurchased.map(productsEntityMapper::toReceiptProductRequest)
                    // Empty or null customer address, email and phone are all sent as null, so ""
                    // becomes null. Bank name, account number and payment link come from the
                    // payment method held in memory when this runs, and are null if none is set.
                    // Both invoiceDate and generatedAt use dateGenerated.
                    val invoiceRequest = CreateInvoiceRequest(
                        products = products,
                        customerName = it.customer.name,
                        customerAddress = it.customer.address.takeUnless { value -> value.isNullOrEmpty() },
                        customerEmail = it.customer.email.takeUnless { value -> value.isNullOrEmpty() },
                        customerPhone = it.customer.phoneNo.takeUnless { value -> value.isNullOrEmpty() },
                        localId = it.id,
                        invoiceCurrency = it.currency,
                        invoiceNumber = it.reference,
                        shippingAddress = it.shippingAddress,
                        billingAddress = it.billingAddress,
                        discount = it.discountedAmount,
                        invoiceDate = it.dateGenerated.toString(),
                        generatedAt = it.dateGenerated.toString(),
                        bankName = paymentMethodMemoryRepo.paymentMethod?.bankAccount?.bankName,
                        bankAccount = paymentMethodMemoryRepo.paymentMethod?.bankAccount?.accountNumber,
                        paymentLink = paymentMethodMemoryRepo.paymentMethod?.paymentLink
                    )
                    val data: String = invoiceRequestJsonAdapter.createInvoiceRequestToString(
                        invoiceRequest
                    )
                    activityDataStore.add(
                        type = ActivityType.ADD_INVOICE,
                        activityId = it.id,
                        requestAsStr = data,
                        isSynced = false
                    )
                } else {
                    val products = it.productPurchased.map(productsEntityMapper::toReceiptProductRequest)
                    // Receipts carry the row's own paymentMethod and send isPaid as showPaidStamp.
                    // They carry no bank or payment-link fields, and no discount field.
                    val receiptRequest = CreateReceiptRequest(
                        products = products,
                        customerName = it.customer.name,
                        customerAddress = it.customer.address.takeUnless { value -> value.isNullOrEmpty() },
                        customerEmail = it.customer.email.takeUnless { value -> value.isNullOrEmpty() },
                        customerPhone = it.customer.phoneNo.takeUnless { value -> value.isNullOrEmpty() },
                        localId = it.id,
                        paymentMethod = it.paymentMethod,
                        receiptCurrency = it.currency,
                        receiptNumber = it.reference,
                        shippingAddress = it.shippingAddress,
                        billingAddress = it.billingAddress,
                        showPaidStamp = it.isPaid,
                        receiptDate = it.dateGenerated.toString(),
                        generatedAt = it.dateGenerated.toString()
                    )
                    val data: String = receiptRequestJsonAdapter.createReceiptRequestToString(
                        receiptRequest
                    )
                    activityDataStore.add(
                        type = ActivityType.ADD_RECEIPT,
                        activityId = it.id,
                        requestAsStr = data,
                        isSynced = false
                    )
                }

            }
            Ok(Unit)
        } catch (e: SQLiteException) {
            // The failure event records the same message that is returned in the Err, falling back
            // to the generic message when the exception has none.
            eventLogger.trackEvent(
                "Upload - Error",
                mapOf(
                    "outcome" to "failure",
                    "entity" to "receipt",
                    "reason" to e.message.orGenericErrorMsg()
                )
            )
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * Delete all data of the unauthenticated user.
     */
    private suspend fun clearUnauthenticatedDb() {
        withContext(Dispatchers.IO) {
            // clearAllTables removes every table's rows in the receipts database, including synced
            // products and customers that were never queued.
            receiptsDB.invoke("").clearAllTables()
        }
    }

}
