package com.velbevel.swiftreceipt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velbevel.swiftreceipt.model.AccountDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDetailsDao {

  /**
   * Only the row with id 1 is read; AccountDetailsRepository saves the fetched details under that id.
   */
  @Query("SELECT * FROM AccountDetailsEntity WHERE id = 1 LIMIT 1")
  fun getAccountDetails(): Flow<AccountDetailsEntity>

  /**
   * REPLACE overwrites the row that has the same primary key.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun saveAccountDetails(accountDetailsEntity: AccountDetailsEntity)
}
