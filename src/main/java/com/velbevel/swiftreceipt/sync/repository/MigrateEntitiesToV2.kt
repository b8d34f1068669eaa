/*
 * Migrates stored products, customers and receipts to new UUID identifiers in two stages, each
 * guarded by its own flag in SharedPrefsRepository so that a finished stage is skipped on later
 * calls. The first stage empties the cart and both form-field sets, gives every product and
 * customer a new id_v2, and re-saves every receipt under a new id. The second stage re-saves every
 * receipt once more, with fresh ids for the receipt and for each purchased product inside it.
 */
package com.velbevel.swiftreceipt.sync.repository

import com.velbevel.swiftreceipt.UUIDGenerator
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ReceiptsDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MigrateEntitiesToV2 @Inject constructor(
    private val receiptsDB: ReceiptsDB,
    private val uuidGenerator: UUIDGenerator,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val cartDataStore: CartDataStore
) {
    suspend fun migrate() = withContext(Dispatchers.IO) {
        // First stage: assign new UUIDs to products, customers and receipts
        if (!sharedPrefsRepository.isEntitiesV2Migrated("")) {
            // The cart and both form-field sets are emptied before any identifiers change.
            cartDataStore.clearAll()
            sharedPrefsRepository.resetFormFields(true)
            sharedPrefsRepository.resetFormFields(false)

            val productDao = receiptsDB.invoke("").productsDao()
            productDao.getAll().forEach { product ->
                productDao.update(product.copy(id_v2 = uuidGenerator()))
            }

            val customerDao = receiptsDB.invoke("").customerDao()
            customerDao.getAll().forEach { customer ->
                customerDao.update(customer.copy(id_v2 = uuidGenerator()))
            }

            val receiptDao = receiptsDB.invoke("").receiptDao()
            // A receipt's own id changes, so each one is deleted and a copy is saved under the new
            // id instead of being updated in place.
            receiptDao.fetchReceipts().forEach { receipt ->
                receiptDao.delete(receipt)
                receiptDao.saveReceipt(receipt.copy(id = uuidGenerator()))
            }
            // The flag is set only after all three loops finish, so a failure partway through
            // reruns the whole stage and hands out new UUIDs again.
            sharedPrefsRepository.setV2Migrated("")
        }
        // Second stage: also assign new UUIDs to the products stored inside each receipt
        if (!sharedPrefsRepository.isEntitiesV2Migrated("1")) {
            val dao = receiptsDB.invoke("").receiptDao()
            // On a first run both stages execute back to back, so every receipt gets a new id
            // twice.
            dao.fetchReceipts().forEach { receipt ->
                dao.delete(receipt)
                dao.saveReceipt(
                    receipt.copy(
                        productPurchased = receipt.productPurchased.map { product ->
                            product.copy(id_v2 = uuidGenerator())
                        },
                        id = uuidGenerator()
                    )
                )
            }
            sharedPrefsRepository.setV2Migrated("1")
        }
    }
}
