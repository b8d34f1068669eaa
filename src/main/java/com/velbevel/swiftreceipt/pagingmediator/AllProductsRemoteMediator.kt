/*
 * Keeps the local product table filled from the server, page by page, so a Paging source backed by
 * Room can show products and search results. Each load picks a server page from the load type and
 * a stored remote key. It fetches either the product list or a search, and turns the reply into a
 * success or an error. On success it records the page as the new key, then swaps the matching
 * synced rows in one transaction. Finally it reports whether paging has reached its end.
 */
package com.velbevel.swiftreceipt.pagingmediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.ALL_PRODUCTS_REMOTE_KEY
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.toException
import com.velbevel.swiftreceipt.toResult
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class AllProductsRemoteMediator(
    private val receiptsDB: ReceiptsDB,
    private val apiService: ApiService,
    private val query: String,
    private val productEntityMapper: ProductEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository
) : RemoteMediator<Int, ProductPurchased>() {
    private val productDao = receiptsDB().productsDao()
    private val remoteKeyDao = receiptsDB().remoteKeyDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ProductPurchased>
    ): MediatorResult {
        // When logged out, paging is reported as finished without any network call.
        if (!sharedPrefsRepository.isLoggedIn()) return MediatorResult.Success(true)
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // No stored key means there is nothing more to append
                    val pageKey =
                        remoteKeyDao.getRemoteKeyById(ALL_PRODUCTS_REMOTE_KEY)
                            .firstOrNull()?.key
                    pageKey ?: return MediatorResult.Success(true)
                    // For example, a stored key of 3 makes this append fetch page 4.
                    pageKey + 1
                }
            }
            // A search ignores the page number, so every load with a query gets the same result
            // set.
            val result =
                (if (query.isEmpty()) apiService.getProducts(page) else apiService.searchProducts(
                    query
                )).toResult()
            when (result) {
                is Err -> return MediatorResult.Error(result.toException())
                is Ok -> {
                    val productsFetchedFromServer = result.value
                    val productEntityList = productsFetchedFromServer.data
                    // The key is saved before the rows are written, so the next append asks for
                    // the page after this one.
                    remoteKeyDao.add(RemoteKeyEntity(ALL_PRODUCTS_REMOTE_KEY, page))
                    receiptsDB().withTransaction {
                        // The batch is sorted by createdAt so that synced rows between its oldest
                        // and newest entries can be replaced by the fresh copies. An empty batch
                        // skips this step, since first() would throw.
                        if (productEntityList.isNotEmpty()) {
                            val sortedProducts = productEntityList.sortedBy { it.createdAt }
                            productDao.deleteSyncedBetween(
                                sortedProducts.first().createdAt,
                                sortedProducts.last().createdAt
                            )
                        }

                        productDao.insertAll(productEntityList.map {
                            productEntityMapper.toProductEntity(it)
                        })
                    }
                    // A search is one request, so it always ends paging, while a product list ends
                    // only on an empty page.
                    return if (query.isNotEmpty()) {
                        MediatorResult.Success(true)
                    } else {
                        MediatorResult.Success(productEntityList.isEmpty())
                    }
                }
            }
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
