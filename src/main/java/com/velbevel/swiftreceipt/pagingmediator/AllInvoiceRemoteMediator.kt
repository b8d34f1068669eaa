/*
 * Fills the local Room database with invoices fetched from the API as Receipt paging needs more
 * data. load does nothing when the user is logged out, restarts at page 1 on refresh and never
 * prepends. On append it requests the page after the one stored under ALL_INVOICES_REMOTE_KEY.
 * Each fetched page is written in one transaction that first clears stored rows in the page's
 * generatedAt range and then inserts the mapped invoices. With a search query only one request is
 * made, and pagination ends after it.
 */
package com.velbevel.swiftreceipt.pagingmediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.model.ALL_INVOICES_REMOTE_KEY
import com.velbevel.swiftreceipt.toException
import com.velbevel.swiftreceipt.toResult
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class AllInvoiceRemoteMediator(
    private val receiptsDB: ReceiptsDB,
    private val apiService: ApiService,
    private val query: String,
    private val invoiceEntityMapper: InvoiceEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository
) : RemoteMediator<Int, Receipt>() {

    private val receiptDao = receiptsDB().receiptDao()
    private val remoteKeyDao = receiptsDB().remoteKeyDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Receipt>
    ): MediatorResult {
        // When logged out, this reports the end of pagination at once, so paging stops without any
        // network call.
        if (!sharedPrefsRepository.isLoggedIn()) return MediatorResult.Success(true)
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = remoteKeyDao.getRemoteKeyById(ALL_INVOICES_REMOTE_KEY).firstOrNull()
                    // For example, after a refresh stores key 1, an append requests page 2; with
                    // no stored key, appending stops instead of guessing a page.
                    remoteKey?.key?.plus(1) ?: return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
            }

            val response = when (query.isEmpty()) {
                true -> apiService.getInvoices(page = loadKey)

                /**
                 * When searching, no page is sent and the request uses its default values.
                 * */
                false -> apiService.getInvoices()
            }

            val result = response.toResult()

            when (result) {
                is Ok -> {

                }

                is Err -> return MediatorResult.Error(result.toException())
            }

            // The key is saved before the database writes, even for a search request that sent no
            // page number.
            remoteKeyDao.add(RemoteKeyEntity(ALL_INVOICES_REMOTE_KEY, loadKey))

            receiptsDB().withTransaction {
                // The Err branch returned above, so result is an Ok here.
                val data = (result as Ok).value.data
                // An empty page skips the delete, because first() and last() would throw on an
                // empty list.
                if (data.isNotEmpty()) {
                    val sortedData = data.sortedBy { it.generatedAt }
                    receiptDao.deleteSyncedBetween(
                        sortedData.first().generatedAt,
                        sortedData.last().generatedAt,
                        1
                    )
                }
                receiptDao.insertAll(data.map(invoiceEntityMapper::toEntity))
            }

            // A non-empty query means searching, which loads a single page only.
            if (query.isNotEmpty())
                MediatorResult.Success(endOfPaginationReached = true)
            else MediatorResult.Success(endOfPaginationReached = (result as Ok).value.data.isEmpty())
        } catch (e: IOException) {
            // Only IOException and HttpException become MediatorResult.Error here; any other
            // exception propagates out of load.
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
