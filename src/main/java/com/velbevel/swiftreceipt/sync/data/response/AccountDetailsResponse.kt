/*
 * Plain holder for an account id, balance, kycState and PIN-set flag, without Moshi annotations.
 */
package com.velbevel.swiftreceipt.sync.data.response

data class AccountDetailsResponse(
    val _id: String,
    val currentBalance: Double,
    val kycState: String,
    val isPinSet: Boolean
)
