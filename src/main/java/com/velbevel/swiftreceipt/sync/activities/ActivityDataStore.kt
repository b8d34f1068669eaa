/*
 * Records one user action as a queued ActivityEntity on the IO dispatcher. The row is stamped with
 * the current server-time string and written through the activity DAO. The syncer is told only
 * after that write. Nothing is stored while the user is logged out.
 */
package com.velbevel.swiftreceipt.sync.activities

import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ActivityDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityDataStore @Inject constructor(
    private val receiptsDB: ReceiptsDB,
    private val sabiDate: SabiDate,
    private val activitySyncer: ActivitySyncer,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    private val coroutineContext: CoroutineContext = Dispatchers.IO

    private fun getActivityDao(): ActivityDao {
        return receiptsDB().activityDao()
    }

    suspend fun add(
        type: ActivityType, activityId: String, requestAsStr: String,
        isSynced: Boolean) {
        withContext(coroutineContext) {
            // This returns only from the withContext block, so a logged-out call ends with no row
            // and no syncer notification.
            if (!sharedPrefsRepository.isLoggedIn()) return@withContext
            val activityDao = getActivityDao()

            val date = sabiDate.nowAsServerWAT()
            val activity = ActivityEntity(
                activityId = activityId,
                isSynced = isSynced,
                type = type,
                request =  requestAsStr,
                createdAt = date)
            activityDao.add(activity)
            // This runs after activityDao.add returns, so the new row is already stored when the
            // syncer is told.
            activitySyncer.onNewActivityAdded()
        }
    }
}
