/*
 * Room row in the bank_account table that Moshi can also serialize. bankName travels under the
 * JSON key "bank", and the default id of 0 lets Room assign one on insert.
 */
package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "bank_account")
data class BankAccount(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @Json(name = "bank") val bankName: String,
    val accountNumber: String,
    val accountName: String,
    val accountDesc: String? = null,
    @ColumnInfo(name = "is_active") val isActive: Boolean = false,
) {
    override fun toString(): String {
        // A null or blank description adds no line. For example, "Savings" adds a fourth line
        // after the account name.
        val description = if (accountDesc.isNullOrBlank()) {
            null
        } else {
            "\n$accountDesc"
        }
        return "$bankName\n$accountNumber\n$accountName${description ?: ""}"
    }
}
