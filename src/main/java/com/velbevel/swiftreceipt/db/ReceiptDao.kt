/*
 * Room queries for the receipt table: lookups, deletes, inserts, counts and a paged search. Reads
 * come back as LiveData, Flow, a plain list or a PagingSource, so callers can watch for changes or
 * page through results.
 */
package com.velbevel.swiftreceipt.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.Receipt
import kotlinx.coroutines.flow.Flow

/**
 * SQL interface for the Database
 */
@Dao
interface ReceiptDao {

    @Query("SELECT * FROM receipt WHERE _id = :id")
    suspend fun getById(id: String): Receipt?

    @Query("DELETE FROM receipt WHERE _id = :id")
    fun deleteReceiptById(id: String)

    @Delete
    fun delete(receipt: Receipt)

    @Query("SELECT * FROM receipt")
    fun fetchReceiptsLiveData(): LiveData<List<Receipt>>

    @Query("SELECT * FROM receipt")
    fun fetchReceipts(): List<Receipt>

    @Query("SELECT * FROM receipt")
    fun fetchReceiptsFlow(): Flow<List<Receipt>>

    @Query("SELECT * FROM receipt WHERE customer LIKE :customer")
    fun queryReceiptsFlow(customer: Customer): Flow<List<Receipt>>

    /**
     * IGNORE keeps an existing row with the same key and drops the new one, whereas insertAll and
     * saveReceipt replace it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(receipt: Receipt)

    /**
     * Keeps rows with the given invoice flag that are not 'Payment in Advance'. An empty query
     * skips the serial filter; otherwise sNo, read as text, must contain the query. The date
     * window is inclusive, so filterDate 1000 matches dates 1000 through 86400999, newest first.
     */
    @Query("SELECT * FROM receipt WHERE (invoice = :isInvoice AND paymentMethod != 'Payment in Advance') and (:query ='' or cast(sNo as text) like ( '%' || :query || '%')) AND (date BETWEEN :filterDate AND :filterDate+86399999) ORDER BY date DESC")
    fun getReceiptsByQuery(query: String = "", isInvoice: Int, filterDate: Long): PagingSource<Int, Receipt>

    @Query("SELECT count(*) from receipt WHERE invoice = 0")
    suspend fun fetchNoOfReceipts(): Int

    @Query("SELECT count(*) from receipt WHERE invoice = 1")
    suspend fun fetchNoOfInvoices(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(receipts: List<Receipt>)

    @Query("DELETE FROM receipt WHERE invoice = :isInvoice AND date>= :earliestDate AND date<= :latestDate")
    suspend fun deleteSyncedBetween(earliestDate: String, latestDate: String, isInvoice: Int)

    @Query("DELETE FROM receipt")
    fun nukeTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveReceipt(receipt: Receipt)

}
