/*
 * Gives Room access to the customer table, where rows can be looked up by the id column or by the
 * idv2 column. It offers blocking lists, Flows that re-emit when the table changes, and a
 * PagingSource for name search. Suspend functions count customers, save and insert them, and
 * delete rows in a createdAt range.
 */
package com.velbevel.swiftreceipt.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velbevel.swiftreceipt.model.Customer
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {
  @Query("SELECT * FROM customer")
  fun getAll(): List<Customer>

  @Query("Select * FROM customer")
  fun getAllOnCoroutines(): Flow<List<Customer>>

  @Query("Select * FROM customer WHERE id = :id")
  fun getCustomersById(id: String): Flow<List<Customer>>

  /**
   * REPLACE overwrites a customer with the same primary key, and the returned Long is the row id
   * of the inserted row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun saveCustomer(customer: Customer): Long

  @Query("Select * FROM customer WHERE id = :id")
  fun getCustomerById(id: String): Customer

  /**
   * Returns null when no row matches.
   */
  @Query("Select * FROM customer WHERE id = :id")
  suspend fun getCustomerByIdAsync(id:String): Customer?

  @Query("Select * FROM customer WHERE customer_name like :query ")
  fun findCustomers(query: String): List<Customer>

  @Update
  fun update(customer: Customer)

  @Query("DELETE FROM customer WHERE id = :id")
  fun deleteCustomerById(id: String)

  @Query("DELETE FROM customer WHERE idv2 = :idv2")
  fun deleteCustomerByIdv2(idv2: String)

  /** Lookups by the id_v2 UUID, the id the screens, the selection and the activity queue pass. */
  @Query("SELECT * FROM customer WHERE idv2 = :idv2")
  fun getCustomersByIdv2(idv2: String): Flow<List<Customer>>

  /**
   * Returns null when no customer has that idv2.
   */
  @Query("SELECT * FROM customer WHERE idv2 = :idv2")
  fun getCustomerByIdv2(idv2: String): Customer?

  @Query("SELECT COUNT(*) FROM customer")
  suspend fun getNoOfCustomers(): Int

  /**
   * A plain insert throws on a duplicate primary key, so one existing customer fails the whole
   * list.
   */
  @Insert
  suspend fun insertAll(users: List<Customer>)

  /**
   * Substring match on customer_name, served page by page to the Paging library.
   */
  @Query("SELECT * FROM customer WHERE customer_name LIKE '%' || :query || '%'")
  fun getCustomers(query:String = ""): PagingSource<Int, Customer>

  /**
   * Both bounds are exclusive and compared as strings, so createdAt values must sort as text in
   * time order for the range to hold.
   */
  @Query("DELETE FROM customer WHERE createdAt > :earliestDate AND createdAt < :latestDate")
  suspend fun deleteSyncedBetween(earliestDate: String, latestDate: String)

  @Delete
  fun deleteCustomer(customer: Customer)

}
