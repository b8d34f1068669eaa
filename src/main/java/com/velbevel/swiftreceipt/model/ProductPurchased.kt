/*
 * Maps one purchased product to a Room table row, keeping quantity and prices as strings.
 */
package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbevel.swiftreceipt.UUIDGenerator

/**
 * Room stores description in column product_name and id_v2 in idv2. Because id defaults to 0 with
 * autoGenerate, Room assigns the key on insert.
 */
@Entity(tableName = "product_purchased")
data class ProductPurchased(
    @ColumnInfo(name = "product_name") val description: String,
    val quantity: String = "0",
    val unitPrice: String,
    val total: String? = null,
    val image: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @ColumnInfo(name = "idv2") val id_v2: String = UUIDGenerator()(),
    val localId: String? = null,
    val isSynced: Boolean = false,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
)
