/*
 * Lets Room keep a list of ProductPurchased in one text column by writing it to a JSON string with
 * Gson and reading it back.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbevel.swiftreceipt.model.ProductPurchased

class ProductPurchasedConverter {

    @TypeConverter

    fun fromProductPurchasedType(productsPurchased: List<ProductPurchased>): String {
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds ProductPurchased objects instead of
        // untyped maps.
        val type = object : TypeToken<List<ProductPurchased>>() {}.type
        return gson.toJson(productsPurchased, type)
    }

    @TypeConverter

    fun toProductPurchasedType(storedString: String): List<ProductPurchased> {
        val gson = Gson()
        val type = object : TypeToken<List<ProductPurchased>>() {}.type
        return gson.fromJson<List<ProductPurchased>>(storedString, type)
    }

}
