package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbevel.swiftreceipt.UUIDGenerator

/**
 * An id of 0 lets Room assign the key on insert; shippingAddress defaults to address because
 * earlier parameters are visible to later defaults; name maps to column customer_name.
 */
@Entity(tableName = "customer")
data class Customer(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "customer_name") val name: String,
    val email: String? = null,
    val address: String? = null,
    val phoneNo: String? = null,
    val shippingAddress: String? = address,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @ColumnInfo(name = "idv2") val id_v2: String = UUIDGenerator()(),
    val localId: String? = null,
    val isCustomerSynced: Boolean = false
)
