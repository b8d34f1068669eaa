package com.velbevel.swiftreceipt.sync.activities

import com.velbevel.swiftreceipt.db.ActivityDao
import com.velbevel.swiftreceipt.db.ReceiptsDB
import javax.inject.Inject

class ActivitySyncRepository @Inject constructor(
    private val receiptsDB: ReceiptsDB,
) {

    /**
     * Lazy, so the DAO is fetched on first use rather than at injection.
     */
    private val activityDao: ActivityDao by lazy {
        receiptsDB().activityDao()
    }

    /**
     * Oldest first (the DAO gives the highest id first), so each activity is replayed after the
     * ones it acts on.
     */
    suspend fun getActivities(): List<ActivityEntity> {
        return activityDao.getAll().reversed()
    }

    suspend fun getActivitiesByActivitiesId(activityId: String): List<ActivityEntity> {
        return activityDao.getActivityByActivityId(activityId)
    }


    suspend fun delete(id: Int) {
        activityDao.delete(id)
    }

    /**
     * Writes through add, passing the entity with its existing id.
     */
    fun update(activityEntity: ActivityEntity) {
        activityDao.add(activityEntity)
    }

}
