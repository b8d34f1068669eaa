package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A bank from GET api/v1/bank, cached in the "bank" table that BankDao searches. The JSON key
 * "_id" is read into id, which is also the primary key, so a refetch replaces each bank in place.
 * abbreviation is not sent by the server (BankJsonAdapter reads only "_id" and "name"); it exists
 * because BankDao's search also matches the bank_name_abbr column, and stays null when absent.
 */
@Entity(tableName = "bank")
@JsonClass(generateAdapter = true)
data class Bank(
    @PrimaryKey
    @Json(name = "_id")
    val id: String,

    @ColumnInfo(name = "bank_name")
    @Json(name = "name")
    val name: String,

    @ColumnInfo(name = "bank_name_abbr")
    val abbreviation: String? = null,
)
