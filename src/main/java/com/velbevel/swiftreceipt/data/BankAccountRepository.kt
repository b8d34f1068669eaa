/*
 * Exposes bank-account storage as suspend functions that each run one DAO call on Dispatchers.IO
 * and report the outcome as a Result. Every method has the same shape: it gets the DAO through the
 * injected ReceiptsDB and calls it inside try. Success is wrapped in Ok, and an SQLiteException
 * becomes an Err holding its message passed through orGenericErrorMsg. The class keeps no state
 * besides the ReceiptsDB, so its methods need no particular call order.
 */
package com.velbevel.swiftreceipt.data

import android.database.sqlite.SQLiteException

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.BankAccount

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class BankAccountRepository @Inject constructor(
    private val receiptsDB: ReceiptsDB
) {
    suspend fun saveBankAccount(bankAccount: BankAccount): Result<Unit, String> {
        // Switching to IO keeps the database call off the caller's thread. Only SQLiteException is
        // caught, so any other exception propagates to the caller.
        return withContext(Dispatchers.IO) {
            try {
                receiptsDB().bankAccountDao().saveBankAccount(bankAccount)
                Ok(Unit)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun getAllBankAccounts(): Result<Flow<List<BankAccount>>, String> {
        return withContext(Dispatchers.IO) {
            try {
                // Only exceptions thrown while obtaining the Flow reach this catch. Failures
                // raised later, while a collector reads the Flow, go to the collector instead.
                Ok(receiptsDB().bankAccountDao().getAllBanks())
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun deleteBankAccount(id: Int): Result<Unit, String> {
        return withContext(Dispatchers.IO) {
            try {
                receiptsDB().bankAccountDao().deleteBankAccountById(id)
                Ok(Unit)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun setActiveAccount(id: Int): Result<Unit, String> {
        return withContext(Dispatchers.IO) {
            try {
                receiptsDB().bankAccountDao().setActive(id)
                Ok(Unit)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    /**
     * Ok may carry null, so callers must check the value as well as whether the Result is Ok.
     */
    suspend fun getActiveAccount(): Result<BankAccount?, String> {
        return withContext(Dispatchers.IO) {
            try {
                val bankAccount = receiptsDB().bankAccountDao().getActiveBank()
                Ok(bankAccount)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun removeActiveAccount(): Result<Unit, String> {
        return withContext(Dispatchers.IO) {
            try {
                receiptsDB().bankAccountDao().removeActiveAccount()
                Ok(Unit)
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }
}
