package com.velbevel.swiftreceipt.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velbevel.swiftreceipt.model.AccountDetailsEntity
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity

/**
 * Changing either entity's schema means raising the version from 1. Room checks the stored schema
 * against it when the database opens.
 */
@Database(
    entities = [ActivityEntity::class, AccountDetailsEntity::class],
    version = 1,
    autoMigrations = [
    ]
)
abstract class AppDatabase : RoomDatabase() {
  abstract fun productsDao(): ProductDao
  abstract fun customerDao(): CustomerDao
  abstract fun receiptDao(): ReceiptDao
  abstract fun activityDao(): ActivityDao
  abstract fun accountDetailsDao(): AccountDetailsDao
  abstract fun remoteKeyDao(): RemoteKeyDao
  abstract fun bankAccountDao(): BankAccountDao
  abstract fun bankDao(): BankDao

}
