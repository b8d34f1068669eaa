/*
 * Searches banks by name and saves them in bulk.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velbevel.swiftreceipt.model.Bank
import kotlinx.coroutines.flow.Flow

@Dao
interface BankDao {
  /**
   * Matches the query as a substring of either the name or the abbreviation.
   */
  @Query("SELECT * FROM bank WHERE bank_name LIKE '%' || :query || '%' OR bank_name_abbr LIKE '%' || :query || '%'")
  fun getAllBanks(query: String): Flow<List<Bank>>

  /**
   * Rows with an existing primary key are overwritten.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun saveAllBanks(banks: List<Bank>)
}
