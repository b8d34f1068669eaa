/*
 * Keeps the local Room receipts table filled from the receipts API for a Paging source. load picks
 * a page number from the load type and the stored remote key, then fetches that page. It saves the
 * page number as the remote key. In one transaction it clears synced rows in the fetched time
 * range and inserts the new ones. The Success flag tells Paging whether more APPEND calls should
 * follow.
 */
package com.velbevel.swiftreceipt.pagingmediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.db.RemoteKeyDao
import com.velbevel.swiftreceipt.model.ALL_RECEIPTS_REMOTE_KEY
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.toException
import com.velbevel.swiftreceipt.toResult
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class AllReceiptRemoteMediator(
    private val receiptsDB: ReceiptsDB,
    private val apiService: ApiService,
    private val query: String,
    private val receiptEntityMapper: ReceiptEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository
) : RemoteMediator<Int, Receipt>() {

    private val receiptDao: ReceiptDao = receiptsDB().receiptDao()
    private val remoteKeyDao: RemoteKeyDao = receiptsDB().remoteKeyDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Receipt>
    ): MediatorResult {
        // When no user is logged in, nothing is fetched and pagination is reported as finished.
        if (!sharedPrefsRepository.isLoggedIn()) {
            return MediatorResult.Success(true)
        }
        return try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> 1
                // Pages only grow forward from page 1, so PREPEND ends at once.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = remoteKeyDao.getRemoteKeyById(ALL_RECEIPTS_REMOTE_KEY).firstOrNull()
                    // The next page is the stored page plus one, so a stored 3 requests 4. With no
                    // stored key, nothing has loaded yet and APPEND ends.
                    remoteKey?.key?.plus(1) ?: return MediatorResult.Success(true)
                }
            }
            // The query text is never sent. Only whether it is empty decides between the paged
            // call and the call without a page.
            val apiResult = if (query.isEmpty()) {
                apiService.getReceipts(currentPage)
            } else {
                apiService.getReceipts()
            }.toResult()
            when (apiResult) {
                is Err -> return MediatorResult.Error(apiResult.toException())
                is Ok -> {
                    val data = apiResult.value.data
                    // The key is written before, and outside, the transaction, so the next APPEND
                    // resumes from this page.
                    remoteKeyDao.add(RemoteKeyEntity(ALL_RECEIPTS_REMOTE_KEY, currentPage))
                    receiptsDB().withTransaction {
                        //to make sure we remove the deleted receipts items from the current synced data
                        if(data.isNotEmpty()) {
                            // Sorting makes first and last the earliest and latest generatedAt,
                            // which bound the range passed to deleteSyncedBetween.
                            data
                                .sortedBy { it.generatedAt }
                                .also { sorted ->
                                    receiptDao
                                        .deleteSyncedBetween(
                                            sorted.first().generatedAt,
                                            sorted.last().generatedAt,
                                            0
                                        )
                                }
                        }
                        receiptDao
                            .insertAll(
                                data.map(receiptEntityMapper::toEntity)
                            )
                    }
                    if(query.isNotEmpty()) {
                        MediatorResult.Success(true) // there is not pagination for full search
                    }else{
                        // An empty page ends pagination. A non-empty page lets APPEND ask for the
                        // next one.
                        MediatorResult.Success( data.isEmpty() )
                    }
                }
            }
        }catch (exception: IOException) {
            // Network and HTTP failures become Error results instead of propagating out of load.
            MediatorResult.Error(exception)
        }catch (exception: HttpException) {
            MediatorResult.Error(exception)
        }
    }
}
