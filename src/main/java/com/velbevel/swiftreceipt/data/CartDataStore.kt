/*
 * Stores the shopping cart as one JSON array of SelectProduct under a single preferences key, with
 * Moshi handling both directions. Every change reads the whole list, edits it in memory and writes
 * the whole list back. This way getAll, updateList and setList all work on the same serialized
 * form.
 */
package com.velbevel.swiftreceipt.data

import android.content.Context
import android.content.SharedPreferences
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Shared preferences file holding the cart **/
private const val CART_PREF = "cartPref"

@Singleton
class CartDataStore @Inject constructor(@ApplicationContext val context: Context) {
    private val sharedPref: SharedPreferences = context.getSharedPreferences(CART_PREF, Context.MODE_PRIVATE)

    val keyPrefix = "cartKey_"

    val allCartKey = "allCartKey"
    val moshi: Moshi = Moshi.Builder().build()

    fun getAll(): List<SelectProduct> {
        val jsonString = sharedPref.getString(allCartKey, null) ?: return emptyList()

        val type = Types.newParameterizedType(List::class.java, SelectProduct::class.java)
        val adapter: JsonAdapter<List<SelectProduct>> = moshi.adapter(type)
        return adapter.fromJson(jsonString) ?: emptyList()
    }

    /**
     * Removes any entry with the same id and appends the new one at the end, so an updated product
     * moves to the last position; for example, [A, B, C] updated with B gives [A, C, B].
     */
    fun updateList(product: SelectProduct) {
        val cartList = getAll().toMutableList()
        cartList.removeAll { it.id == product.id }
        cartList.add(product)
        setList(cartList.toList())
    }

    fun setList(products: List<SelectProduct>) {
        val type = Types.newParameterizedType(List::class.java, SelectProduct::class.java)
        val adapter: JsonAdapter<List<SelectProduct>> = moshi.adapter(type)
        val jsonString = adapter.toJson(products)
        val editor = sharedPref.edit()
        editor.putString(allCartKey, jsonString)
        editor.apply()
    }

    /**
     * Clears every key in the cart preferences file, not only allCartKey.
     */
    fun clearAll() {
        val editor = sharedPref.edit()
        editor.clear() // clears all keys from the SharedPreferences
        editor.apply()
    }
}
