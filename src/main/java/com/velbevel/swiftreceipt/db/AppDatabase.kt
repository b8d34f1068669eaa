/*
 * Declares the Room database: its eight entity tables, schema version 9 and the type converters
 * for Customer, ProductPurchased and LocalDate values. Each abstract getter returns the DAO that
 * Room generates for one area, and callers reach every query through these getters.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velbevel.swiftreceipt.model.AccountDetailsEntity
import com.velbevel.swiftreceipt.model.Bank
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.RemoteKeyEntity
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity

/**
 * Changing an entity's schema means raising the version from 9, the last one ReceiptsDB's
 * migrations reach. Room checks the stored schema against it when the database opens.
 */
@Database(
    entities = [
        ActivityEntity::class, AccountDetailsEntity::class, Receipt::class, Customer::class,
        ProductPurchased::class, BankAccount::class, Bank::class, RemoteKeyEntity::class
    ],
    version = 9,
    autoMigrations = [
    ]
)
/**
 * Converters listed at database level apply to every entity and DAO, so a Customer,
 * ProductPurchased or LocalDate field in any table goes through them.
 */
@TypeConverters(CustomerConverter::class, ProductPurchasedConverter::class, LocalDateConverters::class)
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
