/*
 * Room row for one queued sync activity. The id is assigned automatically when left at 0. The
 * activityId is the entity id that later lookups use.
 */
package com.velbevel.swiftreceipt.sync.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActivityEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "activity_id")
    val activityId: String,

    @ColumnInfo(name = "is_synced")
    val isSynced: Boolean,

    val type: ActivityType,

    val request: String,

    @ColumnInfo(name = "created_at")
    val createdAt: String
)
