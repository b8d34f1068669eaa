/*
 * Lets Room store a Customer in one text column by serializing it to JSON with Gson and parsing it
 * back.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbevel.swiftreceipt.model.Customer

class CustomerConverter {
  @TypeConverter
  fun fromCustomerType(customer: Customer): String {
    val gson = Gson()
    // The TypeToken gives Gson the full Customer type, and each call builds a new Gson instance.
    val type = object : TypeToken<Customer>() {}.type
    return gson.toJson(customer, type)
  }

  @TypeConverter
  fun toCustomerType(storedString: String): Customer {
    val gson = Gson()
    val type = object : TypeToken<Customer>() {}.type
    return gson.fromJson(storedString, type)
  }
}
