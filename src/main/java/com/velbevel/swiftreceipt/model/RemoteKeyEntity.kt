/*
 * Defines a Room table that stores one nullable integer key per name, with the name as primary
 * key. It also declares string constants that can serve as those names.
 */
package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Kotlin property name maps to the column receiptId, so queries must use receiptId. Since it
 * is the primary key, each name holds at most one row.
 */
@Entity(tableName = "remote_key_table")
data class RemoteKeyEntity(
    @PrimaryKey @ColumnInfo(name = "receiptId") val name: String,
    val key: Int? = null
)

/**
 * All eleven constants have different values, so each one used as a name gets its own row.
 */
const val SALES_REMOTE_KEY = "sales_remote_key"
const val SPENDING_REMOTE_KEY = "spending_remote_key"
const val ALL_CUSTOMERS_REMOTE_KEY = "all_customers_remote_key"
const val ALL_CUSTOMERS_DEBT_REMOTE_KEY = "all_customers_debt_remote_key"
const val SALES_REPAYMENTS_REMOTE_KEY = "sales_repayments_remote_key"
const val SEARCH_CUSTOMERS_REMOTE_KEY = "search_customers_remote_key"
const val ALL_RECEIPTS_REMOTE_KEY = "all_receipts_remote_key"
const val ALL_INVOICES_REMOTE_KEY = "all_invoices_remote_key"
const val ALL_PRODUCTS_REMOTE_KEY = "all_products_remote_key"
const val CUSTOMER_DETAILS_REMOTE_KEY = "customer_details_remote_key"
const val CUSTOMER_DEBT_DETAILS_REMOTE_KEY = "customer_debt_details_remote_key"
