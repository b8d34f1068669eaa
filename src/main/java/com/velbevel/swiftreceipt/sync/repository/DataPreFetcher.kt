/*
 * Pulls products, customers, receipts and invoices from the API and stores them in the local Room
 * database for one user. fetchAllEntities first points the three DAO fields at the user's
 * database, and then each fetch method re-runs setUpDb with the stored company id before launching
 * its own background job. Every job asks for up to 70 records, and on success it deletes synced
 * rows in the fetched time span and inserts the mapped entities, all in one transaction. Receipts
 * and invoices share the same ReceiptDao table.
 */
package com.velbevel.swiftreceipt.sync.repository

import androidx.room.withTransaction
import com.github.michaelbull.result.onSuccess
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.CustomerDao
import com.velbevel.swiftreceipt.db.ProductDao
import com.velbevel.swiftreceipt.db.ReceiptDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.toResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class DataPreFetcher @Inject constructor(
    private val apiService: ApiService,
    private val receiptsDB: ReceiptsDB,

    internal val productsMapper: ProductEntityMapper,
    internal val customerEntityMapper: CustomerEntityMapper,
    internal val receiptEntityMapper: ReceiptEntityMapper,
    internal val invoiceEntityMapper: InvoiceEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    /**
     * These DAOs are set only by setUpDb, and each later call replaces them, so every job uses
     * whichever database the most recent setUpDb opened.
     */
    private lateinit var productDao: ProductDao
    private lateinit var customerDao: CustomerDao
    private lateinit var receiptDao: ReceiptDao
    private val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    /**
     * The four fetches each launch a detached job and return at once, so this returns before any
     * data is written, and the jobs may finish in any order.
     */
    suspend fun fetchAllEntities(userId: String) {
        setUpDb(userId)
        fetchProducts()
        fetchCustomers()
        fetchReceipts()
        fetchInvoices()
    }

    /**
     * Without an argument the id comes from the stored company, so calls from the fetch methods
     * can switch away from the userId passed to fetchAllEntities.
     */
    private fun setUpDb(
        userId: String = sharedPrefsRepository.fetchCompany()?.id.orEmpty()
    ) {
        with(receiptsDB(userId)) {
            productDao = productsDao()
            customerDao = customerDao()
            receiptDao = receiptDao()
        }
    }


    suspend fun fetchProducts() {
        setUpDb( )
        // GlobalScope keeps the job alive after the caller finishes, and because only onSuccess is
        // handled, a failed request writes nothing and reports nothing.
        GlobalScope.launch(coroutineContext) {
            apiService.getProducts(limit = 70).toResult().onSuccess {
                receiptsDB().withTransaction {
                    // Drop synced rows within the fetched date range before inserting the fresh copies
                    if (it.data.isNotEmpty()){
                        // Sorting gives the time span of the batch: with createdAt values 5, 2 and
                        // 9, rows between 2 and 9 are cleared.
                        val sortedItems = it.data.sortedBy { it.createdAt }
                        productDao.deleteSyncedBetween(sortedItems.first().createdAt, sortedItems.last().createdAt)
                    }
                    // This still runs when the list is empty, and it then inserts nothing.
                    productDao.insertAll(it.data.map { product ->
                        productsMapper.toProductEntity(product)
                    })
                }
            }

        }
    }


    suspend fun fetchCustomers() {
        setUpDb( )
        GlobalScope.launch(coroutineContext) {
            apiService.getCustomers(limit = 70).toResult().onSuccess {
                receiptsDB().withTransaction {
                    if (it.data.isNotEmpty()){
                        val sortedItems = it.data.sortedBy { it.createdAt }
                        customerDao.deleteSyncedBetween(sortedItems.first().createdAt, sortedItems.last().createdAt)
                    }
                    customerDao.insertAll(it.data.map { customer ->
                        customerEntityMapper.toEntity(customer)
                    })
                }
            }
        }
    }

    suspend fun fetchReceipts() {
        setUpDb( )
        GlobalScope.launch(coroutineContext) {
            apiService.getReceipts(limit = 70).toResult().onSuccess {
                receiptsDB().withTransaction {
                    if (it.data.isNotEmpty()){
                        val sortedItems = it.data.sortedBy { it.generatedAt }
                        // Receipts and invoices share receiptDao, and the last argument keeps this
                        // delete to rows matching 0, not the 1 used for invoices.
                        receiptDao.deleteSyncedBetween(sortedItems.first().generatedAt, sortedItems.last().generatedAt, 0)
                    }
                    receiptDao.insertAll(it.data.map { receipt ->
                        receiptEntityMapper.toEntity(receipt)
                    })
                }
            }
        }
    }


    suspend fun fetchInvoices() {
        setUpDb( )
        GlobalScope.launch(coroutineContext) {
            apiService.getInvoices(limit = 70).toResult().onSuccess {
                receiptsDB().withTransaction {
                    if (it.data.isNotEmpty()){
                        val sortedItems = it.data.sortedBy { it.generatedAt }
                        // Same table as receipts, so this range delete is limited by passing 1
                        // instead of 0.
                        receiptDao.deleteSyncedBetween(sortedItems.first().generatedAt, sortedItems.last().generatedAt, 1)
                    }
                    receiptDao.insertAll(it.data.map { invoice ->
                        invoiceEntityMapper.toEntity(invoice)
                    })
                }
            }
        }
    }


}
