/*
 * Fetches pay-in account details from ApiService and, on success, saves the body through
 * SharedPrefsRepository; getPayInCache reads that stored copy back without a network call, so
 * callers fetch first and then read the cache after an Ok.
 */
package com.velbevel.swiftreceipt.v2.accountdetails

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class PayInAccountDetailsRepo @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val apiService: ApiService,
) {
    /**
     * Runs in the caller's own coroutine context, so it does not switch threads; on a failure only
     * the error's message is returned and nothing is saved.
     */
    suspend fun fetchPayInDetails(): Result<Unit, String> = withContext(coroutineContext) {
        when (val response = apiService.getPayInDetails()) {
            is NetworkResponse.Failure -> {
                return@withContext Err(response.error.message)
            }

            is NetworkResponse.Success -> {
                val details = response.body
                sharedPrefsRepository.savePayInDetails(details)
                return@withContext Ok(Unit)
            }
        }
    }

    fun getPayInCache(): PayInAccountDetails? {
        return sharedPrefsRepository.fetchPayInDetails()
    }
}
