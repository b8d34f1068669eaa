/*
 * Syncs the bank list from the remote source into the local database and exposes it back as a
 * Flow. fetchAllBanks downloads the list and, on success, hands it to saveAllBanks. getAllBanks
 * reads from the DAO on its own, so callers see saved banks through the Flow rather than through
 * the fetch result. All work runs on the IO dispatcher, and SQLite failures become Err values
 * carrying the exception message or a generic fallback.
 */
package com.velbevel.swiftreceipt.data

import android.database.sqlite.SQLiteException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Bank
import com.velbevel.swiftreceipt.orGenericErrorMsg
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class BankRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSource, private val receiptsDB: ReceiptsDB
) {
    suspend fun fetchAllBanks(): Result<Unit, String> = withContext(Dispatchers.IO) {
        return@withContext when (val response = remoteDataSource.getAllBanks()) {
            is NetworkResponse.Failure -> Err("")

            is NetworkResponse.Success -> {
                saveAllBanks(response.body)
            }
        }
    }

    /**
     * Only a SQLiteException is caught, and this save result becomes the result of fetchAllBanks.
     */
    private suspend fun saveAllBanks(banks: List<Bank>): Result<Unit, String> = withContext(Dispatchers.IO) {
        try {
            receiptsDB().bankDao().saveAllBanks(banks)
            Ok(Unit)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * The try only covers building the Flow, so errors raised later while it is collected are not
     * turned into Err here.
     */
    suspend fun getAllBanks(optionalQuery: String = ""): Result<Flow<List<Bank>>, String> = withContext(Dispatchers.IO) {
        try {
            Ok(receiptsDB().bankDao().getAllBanks(optionalQuery))
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }
}
