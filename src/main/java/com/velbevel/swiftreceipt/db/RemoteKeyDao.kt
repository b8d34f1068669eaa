/*
 * Room data access for remote_key_table rows looked up by receiptId, with suspending insert,
 * lookup and delete.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velbevel.swiftreceipt.model.RemoteKeyEntity

@Dao
interface RemoteKeyDao {

    /**
     * An insert that conflicts with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(remoteKeyEntity: RemoteKeyEntity)

    /**
     * The parameter is matched against receiptId; the list is empty when nothing matches.
     */
    @Query("SELECT * FROM remote_key_table WHERE receiptId = :name")
    suspend fun getRemoteKeyById(name: String): List<RemoteKeyEntity>

    @Query("DELETE FROM remote_key_table WHERE receiptId = :name")
    suspend fun deleteRemoteKeyByName(name: String)
}
