/*
 * Applies synced entities to the local database by replacing rows. Each sync method switches to
 * the IO dispatcher, deletes the existing row matching the activity's activityId, and then saves
 * the incoming entity.
 */
package com.velbevel.swiftreceipt.sync.repository

import com.velbevel.swiftreceipt.db.CustomerDao
import com.velbevel.swiftreceipt.db.ProductDao
import com.velbevel.swiftreceipt.db.ReceiptDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class PostSyncUpdatesRepository @Inject constructor(
    private val receiptsDB: ReceiptsDB
) {
    private val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * These getters call receiptsDB.invoke() on every access, so no DAO reference is kept between
     * calls.
     */
    private val productDao: ProductDao
        get() = receiptsDB.invoke().productsDao()

    private val customerDao: CustomerDao
        get() = receiptsDB.invoke().customerDao()

    private val receiptDao: ReceiptDao
        get() = receiptsDB.invoke().receiptDao()

    suspend fun syncProduct(activity: ActivityEntity, entity: ProductPurchased) {
        withContext(coroutineContext) {
            // The delete is keyed on activity.activityId and never on the entity's own id, so the
            // row removed is whichever one matches the activity.
            productDao.deleteProductByIdv2(activity.activityId)
            productDao.insert(entity)
        }
    }

    suspend fun syncCustomer(activity: ActivityEntity, entity: Customer) {
        withContext(coroutineContext) {
            customerDao.deleteCustomerByIdv2(activity.activityId)
            customerDao.saveCustomer(entity)
        }
    }

    suspend fun syncReceipt(activity: ActivityEntity, entity: Receipt) {
        withContext(coroutineContext) {
            // Receipts are removed by id, while products and customers are removed through their
            // id_v2 lookups.
            receiptDao.deleteReceiptById(activity.activityId)
            receiptDao.saveReceipt(entity)
        }
    }

}
