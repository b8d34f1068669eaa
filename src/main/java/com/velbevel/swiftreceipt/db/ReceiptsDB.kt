/*
 * Hands out Room AppDatabase instances, one per user id, building each one on first request and
 * caching it so later calls reuse it. invoke resolves the id from its argument or from the stored
 * company, then checks the cache. On a miss it locks on this ReceiptsDB and checks again before
 * building, so threads racing for the same id get one database. Each file is named "Receipt.db"
 * followed by the id, and the migrations below upgrade older files from version 4 up to 9.
 */
package com.velbevel.swiftreceipt.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

@Singleton
class ReceiptsDB @Inject constructor(
    @ApplicationContext val context: Context,
    val sharedPrefsRepository: SharedPrefsRepository,
) {
    @Volatile
    private var INSTANCE: MutableMap<String, AppDatabase> = ConcurrentHashMap()

    // One database file per user; without a user the current company's id is used.
    operator fun invoke(forUser: String? = null): AppDatabase {
        // runBlocking blocks the calling thread while the suspending company lookup runs, so
        // invoke should not be called on the main thread.
        val userId = runBlocking {
            forUser ?: sharedPrefsRepository.fetchCompany()?.id.orEmpty()
        }
        return runBlocking {
            // Fast path: an id already cached is returned without taking the lock.
            INSTANCE[userId] ?: synchronized(this@ReceiptsDB) {
                // A second check inside the lock, because another thread may have built this id's
                // database while this one waited.
                INSTANCE[userId]?.let { return@synchronized it }
                val instance = Room
                    .databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        "Receipt.db$userId"
                    )
                    .addMigrations(
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9
                    )
                    .build()
                // Stored before returning so the next caller takes the fast path.
                INSTANCE.put(userId, instance)
                instance
            }
        }
    }

    companion object {
        /**
         * Empty, but still registered so Room finds a path from version 4 to 5 instead of failing
         * to open a version 4 file.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes between versions 4 and 5.
            }
        }
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ALTER TABLE ADD COLUMN leaves existing rows with NULL in the new column, and the
                // following migrations do the same.
                database.execSQL("ALTER TABLE receipt_table ADD COLUMN showFooter INTEGER")
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE receipt_table ADD COLUMN unit CHAR")
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE receipt_table ADD COLUMN additionalComments CHAR")
            }
        }
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE receipt_table ADD COLUMN discountedAmount CHAR")
            }
        }
    }
}
