package com.velbevel.swiftreceipt.model

import com.velbevel.swiftreceipt.UUIDGenerator

/**
 * Omitting id_v2 draws a fresh UUIDGenerator value per instance, while copy() keeps the existing
 * one.
 */
data class ProductPurchased(
    val description: String,
    val quantity: String = "0",
    val unitPrice: String,
    val total: String? = null,
    val image: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val id_v2: String = UUIDGenerator()(),
    val localId: String? = null,
    val isSynced: Boolean = false,
    var id: Int = 0
)
