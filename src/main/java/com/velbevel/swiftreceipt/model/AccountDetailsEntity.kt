/*
 * Room row that caches account details, keyed by the account id.
 */
package com.velbevel.swiftreceipt.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbevel.swiftreceipt.sync.data.response.AccountDetailsResponse

@Entity
data class AccountDetailsEntity(
    @PrimaryKey val id: String,
    val currentBalance: Double,
    val kycStatus: String,
    val isTransactionPinSet: Boolean,
)

/**
 * Fields map by position: _id becomes id, kycState becomes kycStatus, and isPinSet becomes
 * isTransactionPinSet.
 */
fun AccountDetailsResponse.toEntity() = AccountDetailsEntity(
    _id, currentBalance, kycState, isPinSet
)
