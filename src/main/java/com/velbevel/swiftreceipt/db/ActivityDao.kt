/*
 * Room queries over ActivityEntity rows; list reads come back newest first, by descending id.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity

@Dao
interface ActivityDao {

  /**
   * REPLACE overwrites a row with the same primary key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun add(activityEntity: ActivityEntity)

  @Query("SELECT * FROM ActivityEntity ORDER BY id DESC")
  fun getAll(): List<ActivityEntity>

  @Query("DELETE FROM ActivityEntity WHERE id = :id")
  fun delete(id: Int)


  /**
   * getMostRecentX(3) returns the three rows with the highest ids.
   */
  @Query("SELECT * FROM ActivityEntity ORDER BY id DESC limit :limit")
  fun getMostRecentX(limit: Int): List<ActivityEntity>

  /**
   * Matches the activity_id column, not the primary key, so it may return several rows.
   */
  @Query("SELECT * FROM ActivityEntity WHERE activity_id = :activityId")
  suspend fun getActivityByActivityId(activityId: String): List<ActivityEntity>

  /**
   * Removes the row whose primary key matches the entity's key.
   */
  @Delete
  fun delete(activityEntity: ActivityEntity)

}
