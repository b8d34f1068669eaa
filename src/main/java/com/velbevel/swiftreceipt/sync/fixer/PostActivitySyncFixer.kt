/*
 * Handles a failed activity sync on the IO dispatcher by deleting the activity and returning true
 * when the server reports it missing, and returning false otherwise.
 */
package com.velbevel.swiftreceipt.sync.fixer

import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostActivitySyncFixer @Inject constructor(
    private val activitySyncRepository: ActivitySyncRepository
) {
    suspend fun fix(
        id: Int,
        errorResponse: ErrorResponse
    ): Boolean = withContext(Dispatchers.IO) {

        // The match is partial and case-sensitive: "Receipt not found" matches, but "Not Found"
        // does not.
        if(errorResponse.message.contains("not found")) {
            activitySyncRepository.delete(id)
            return@withContext true
        }

        return@withContext false
    }

}
