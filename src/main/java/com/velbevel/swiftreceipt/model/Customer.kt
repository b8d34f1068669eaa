package com.velbevel.swiftreceipt.model

import com.velbevel.swiftreceipt.UUIDGenerator

/**
 * shippingAddress takes address only when omitted and does not follow later changes. id_v2 is
 * generated afresh whenever it isn't supplied.
 */
data class Customer(
    val id: Long = 0L,
    val name: String,
    val email: String? = null,
    val address: String? = null,
    val phoneNo: String? = null,
    val shippingAddress: String? = address,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val id_v2: String = UUIDGenerator()(),
    val localId: String? = null,
    val isCustomerSynced: Boolean = false
)
