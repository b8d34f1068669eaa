/*
 * Fetches account details from ApiService, saves them as the single cached row through the
 * ReceiptsDB account-details DAO, and exposes that cache as a Flow. Both lookups return Result: Ok
 * on success, or Err holding an error message string. getAccountDetails yields only Unit, so
 * callers read the saved data back through getAccountDetailsCache. initiateTransactionPin instead
 * passes the raw NetworkResponse through.
 */
package com.velbevel.swiftreceipt.v2.wallet

import android.database.sqlite.SQLiteException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.responses.GenericResponse
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.AccountDetailsEntity
import com.velbevel.swiftreceipt.model.toEntity
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.sync.data.response.AccountDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

class AccountDetailsRepository @Inject constructor(
    private val apiService: ApiService,
    private val receiptsDB: ReceiptsDB
) {
    suspend fun getAccountDetails(): Result<Unit, String> {
        // withContext(coroutineContext) keeps the caller's own context, so the network call and
        // the database write run on whatever dispatcher the caller uses.
        return withContext(coroutineContext) {
            when (val response = apiService.getAccountDetails()) {
                is NetworkResponse.Success -> {
                    // The cache holds one row, which AccountDetailsDao reads back by id 1.
                    receiptsDB().accountDetailsDao()
                        .saveAccountDetails(response.body.toEntity().copy(id = "1"))
                    Ok(Unit)
                }
                is NetworkResponse.Failure -> Err(response.error.message)
            }
        }
    }

    suspend fun getAccountDetailsCache(): Result<Flow<AccountDetailsEntity>, String> {
        return withContext(Dispatchers.IO) {
            try {
                // Only the call that obtains the Flow is guarded; errors raised later while
                // collecting it are not caught here.
                Ok(receiptsDB().accountDetailsDao().getAccountDetails())
            } catch (e: SQLiteException) {
                Err(e.message.orGenericErrorMsg())
            }
        }
    }

    suspend fun initiateTransactionPin(): NetworkResponse<GenericResponse, ErrorResponse> {
        // The caller must handle Success and Failure itself.
        return withContext(coroutineContext) {
            apiService.initiateSetTransactionPin()
        }
    }
}
