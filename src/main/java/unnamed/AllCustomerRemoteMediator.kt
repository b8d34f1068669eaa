/*
 * Keeps the local customer table in step with the server for a Paging source of customers,
 * fetching numbered pages or one search result set. Each load computes a page from the stored
 * remote key, calls the API, saves the page as the new key, then replaces matching synced rows
 * inside a Room transaction. Network or HTTP failures become MediatorResult errors instead of
 * being thrown.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.CustomerDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.db.RemoteKeyDao
import com.velbevel.swiftreceipt.model.ALL_CUSTOMERS_REMOTE_KEY
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.toException
import com.velbevel.swiftreceipt.toResult
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class AllCustomerRemoteMediator(
    private val receiptsDB: ReceiptsDB,
    private val apiService: ApiService,
    private val query: String,
    private val customerEntityMapper: CustomerEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository,
) : RemoteMediator<Int, Customer>() {
    private val customerDao: CustomerDao = receiptsDB().customerDao()
    private val remoteKeyDao: RemoteKeyDao = receiptsDB().remoteKeyDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Customer>,
    ): MediatorResult {
        // When logged out, every load type reports end of pagination without touching the network
        // or database.
        if (!sharedPrefsRepository.isLoggedIn()) return MediatorResult.Success(endOfPaginationReached = true)

        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> {
                    // A refresh always restarts from page 1, and that page is saved as the key the
                    // next APPEND builds on.
                    1
                }

                // Only forward paging is fetched, so earlier pages are never requested.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    // The stored key is the last page saved; with no key yet, appending stops. For
                    // example, after page 3 is saved, the next APPEND requests page 4.
                    val key = remoteKeyDao
                        .getRemoteKeyById(ALL_CUSTOMERS_REMOTE_KEY)
                        .firstOrNull()
                        ?.key
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                    key + 1
                }
            }

            // A non-empty query uses the search call, which takes no page number, so the computed
            // page only affects the saved key.
            val customersResponse = if (query.isEmpty()) {
                apiService.getCustomers(page)
            } else {
                apiService.searchCustomers(query)
            }.toResult()

            if (customersResponse !is Ok) {
                return MediatorResult.Error((customersResponse as Err).toException())
            }

            // The key is written before the customer rows and outside the transaction below.
            remoteKeyDao.add(RemoteKeyEntity(ALL_CUSTOMERS_REMOTE_KEY, page))
            receiptsDB().withTransaction {
                val customersResp = customersResponse.value.data.also {
                    // Drop already synced customers in the fetched creation-date range before reinserting
                    val sortedCustomers = it.sortedBy { customer -> customer.createdAt }
                    // An empty page skips the delete, where first() and last() would throw;
                    // fetched createdAt values 3, 1 and 5 delete synced rows from 1 to 5.
                    if (it.isNotEmpty()) {
                        customerDao.deleteSyncedBetween(
                            earliestDate = sortedCustomers.first().createdAt,
                            latestDate = sortedCustomers.last().createdAt,
                        )
                    }
                }

                customerDao.insertAll(customersResp.map { customer -> customerEntityMapper.toEntity(customer) })
            }

            MediatorResult.Success(
                endOfPaginationReached = if (query.isNotEmpty()) {
                    true
                } else {
                    customersResponse.value.data.isEmpty()
                },
            )
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
