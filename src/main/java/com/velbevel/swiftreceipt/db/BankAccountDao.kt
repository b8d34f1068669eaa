/*
 * Stores bank accounts and marks the active one with the is_active column, which the queries set
 * and test as 1 or 0.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velbevel.swiftreceipt.model.BankAccount
import kotlinx.coroutines.flow.Flow

@Dao
interface BankAccountDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun saveBankAccount(bankAccount: BankAccount)

  /**
   * Active accounts sort first.
   */
  @Query("SELECT * FROM bank_account ORDER BY is_active DESC")
  fun getAllBanks(): Flow<List<BankAccount>>

  /**
   * Returns null when no account is active.
   */
  @Query("SELECT * FROM bank_account WHERE is_active = 1 LIMIT 1")
  suspend fun getActiveBank(): BankAccount?

  @Query("DELETE FROM bank_account WHERE id = :id")
  suspend fun deleteBankAccountById(id: Int)

  /**
   * Both updates run in one transaction, so readers never see a state between them: setActive(4)
   * sets row 4 to 1 and every other row to 0. If no row has that id, every flag ends up 0.
   */
  @Transaction
  suspend fun setActive(id:Int){
    setActiveAccount(id)
    resetActiveAccount(id)
  }

  @Query("UPDATE bank_account SET is_active = 1 WHERE id = :id")
  suspend fun setActiveAccount(id: Int)

  @Query("UPDATE bank_account SET is_active = 0 WHERE id != :id")
  suspend fun resetActiveAccount(id: Int)

  /**
   * Leaves no account active, after which getActiveBank returns null.
   */
  @Query("UPDATE bank_account SET is_active = 0")
  suspend fun removeActiveAccount()

}
