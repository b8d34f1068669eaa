/*
 * Reads and writes products in the local receipts database, running each call on the IO dispatcher
 * and turning any SQLiteException into an Err that carries the exception message or a generic
 * fallback. Each write changes the local table first and then records an activity entry in
 * ActivityDataStore, keyed by the product's id_v2 and carrying a JSON payload built by
 * ProductRequestJsonAdapter. Reads return either a flow or a plain list, and only getAllProducts
 * can ask DataPreFetcher to pull remote products before the local flow is returned.
 */
package com.velbevel.swiftreceipt.repo

import android.database.sqlite.SQLiteException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.percentWildcard
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateProductRequest
import com.velbevel.swiftreceipt.sync.data.request.UpdateProductRequest
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ProductsRepo @Inject constructor(
    private val receiptsDB: ReceiptsDB,
    private val productRequestJsonAdapter: ProductRequestJsonAdapter,
    private val activityDataStore: ActivityDataStore,
    private val sabiDate: SabiDate,
    private val dataPreFetcher: DataPreFetcher,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    /**
     * The prefetch finishes before the flow is built. Only a SQLiteException is caught, so any
     * other failure from fetchProducts reaches the caller instead of becoming an Err.
     */
    suspend fun getAllProducts(fetchFromRemote: Boolean): Result<Flow<List<ProductPurchased>>, String> {
        return withContext(Dispatchers.IO) {
            try {
                if (fetchFromRemote) {
                    dataPreFetcher.fetchProducts()
                }
                Ok(receiptsDB().productsDao().getAllAsFlow())
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun getNoOfProducts(
        userId: String = (sharedPrefsRepository.fetchCompany()?.id ?: "")
    ): Result<Int, String> {
        return withContext(Dispatchers.IO) {
            try {
                val productsDao = receiptsDB(userId).productsDao()
                Ok(productsDao.getNoOfProducts())
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun findProducts(query: String): Result<List<ProductPurchased>, String> {
        return withContext(Dispatchers.IO) {
            try {
                // Callers pass raw search text, and percentWildcard is applied before the DAO
                // query.
                Ok(receiptsDB().productsDao().findProducts(query.percentWildcard()))
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun addProduct(productPurchased: ProductPurchased): Result<String, String> {
        return withContext(Dispatchers.IO) {
            try {
                // The insert runs first, so if it throws, the catch returns Err and no activity is
                // recorded.
                receiptsDB().productsDao().insert(productPurchased)

                // localId uses the same id_v2 that keys the activity entry. The date comes from
                // sabiDate at the moment of the add, not from the product.
                val createProductRequest = CreateProductRequest(
                    name = productPurchased.description,
                    price = productPurchased.unitPrice.toFloat(),
                    quantity = productPurchased.quantity.toFloat(),
                    date = sabiDate.nowAsServerWAT(),
                    localId = productPurchased.id_v2
                )
                val data = productRequestJsonAdapter.createProductRequestToString(
                    createProductRequest
                )

                // Adds always pass false as the last argument, while updates and deletes pass the
                // product's isSynced value.
                activityDataStore.add(
                    ActivityType.ADD_PRODUCT, productPurchased.id_v2, data, false
                )
                Ok(productPurchased.id_v2)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun updateProduct(productPurchased: ProductPurchased): Result<String, String> {
        return withContext(Dispatchers.IO) {
            try {
                receiptsDB().productsDao().update(productPurchased)

                // Unlike the create request, the update payload has no date or localId. The
                // product is identified only by the id_v2 given to activityDataStore.
                val updateProductRequest = UpdateProductRequest(
                    name = productPurchased.description,
                    price = productPurchased.unitPrice.toFloat(),
                    quantity = productPurchased.quantity.toFloat(),
                )
                val data = productRequestJsonAdapter.updateProductRequestToString(
                    updateProductRequest
                )

                activityDataStore.add(
                    ActivityType.EDIT_PRODUCT, productPurchased.id_v2, data,
                    productPurchased.isSynced
                )
                Ok(productPurchased.id_v2)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun deleteProduct(productId: String): Result<Unit, String> {
        return withContext(Dispatchers.IO) {
            try {
                // The lookup runs before the delete, so an unknown id returns an Err without
                // deleting anything or recording an activity. It also reads isSynced before the
                // row is gone.
                val product = receiptsDB().productsDao().getByIdv2(productId)
                    ?: return@withContext Err("Product not found")
                receiptsDB().productsDao().deleteProductByIdv2(productId)

                activityDataStore.add(
                    ActivityType.DELETE_PRODUCT, product.id_v2, "", product.isSynced
                )
                Ok(Unit)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun getProductById(productId: String): Result<Flow<List<ProductPurchased>>, String> {
        return withContext(Dispatchers.IO) {
            try {
                // The result is a flow of lists, not a single product, so callers must pick the
                // item out of each emitted list.
                Ok(receiptsDB().productsDao().getProductByIdv2(productId))
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }
}
