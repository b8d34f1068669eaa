/*
 * Keeps short-lived app data, one shipping address and one selected receipt ID, as Gson JSON
 * strings in a private SharedPreferences file. Saves serialize the value by its reified type and
 * write it through one lazily created editor. Fetches read the string back, parse it and return
 * null when Gson throws. Each key holds a single value, so a new save replaces the previous one.
 */
package com.velbevel.swiftreceipt.data.remote

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbevel.swiftreceipt.data.TransientShippingDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

const val TRANSIENT_SHARED_PREFS_KEY = "transient shared prefs key"

const val TRANSIENT_ADDRESSES_KEY = "transient addresses key"

const val SELECTED_EDIT_RECEIPT_ID_KEY = "selected edit receipt id key"

class TransientDataRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val gson: Gson
) {
    /** Transient preferences */
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(TRANSIENT_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
    }

    /**
     * One editor is created on first use and reused by every save; each putString is followed by
     * apply(), so the change is visible in memory at once and written to disk in the background.
     */
    private val editor: SharedPreferences.Editor by lazy {
        sharedPrefs.edit()
    }

    // GENERIC
    private inline fun <reified T> genericFetch(key: String): T? {
        val json = sharedPrefs.getString(key, "")
        return try {
            // The anonymous TypeToken subclass captures the full reified type, so generic types
            // such as lists keep their element type when parsed.
            val type = object : TypeToken<T>() {}.type
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private inline fun <reified T> genericSave(t: T, key: String) {
        val type = object : TypeToken<T>() {}.type
        // The value is stored as JSON text, so a plain String is saved with surrounding quotes and
        // must be parsed back, not read raw.
        val json = gson.toJson(t, type)
        editor.putString(key, json).apply()
    }

    // Actual Methods

    fun saveTransientAddress(address: TransientShippingDetails) {
        genericSave(address, TRANSIENT_ADDRESSES_KEY)
    }

    fun saveSelectedEditReceiptId(id:String) {
        genericSave(id, SELECTED_EDIT_RECEIPT_ID_KEY)
    }

    /**
     * @return Saved transient address, or null if none is saved or it cannot be parsed
     */
    fun fetchTransientAddress(): TransientShippingDetails? {
        // When nothing is saved, the default string is still passed to Gson; any parse exception
        // is printed and turned into null rather than thrown.
        val jsonAddress = sharedPrefs.getString(TRANSIENT_ADDRESSES_KEY, "")
        return try {
            val type = object : TypeToken<TransientShippingDetails>() {}.type
            gson.fromJson<TransientShippingDetails>(jsonAddress, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @return Saved selected edit receipt ID, or null if none is saved or it cannot be parsed
     */
    fun fetchSelectedEditReceiptId(): String? {
        val id = sharedPrefs.getString(SELECTED_EDIT_RECEIPT_ID_KEY, "")
        return try {
            val type = object : TypeToken<String>() {}.type
            // Parsing undoes the JSON quoting added on save, giving back the original ID.
            gson.fromJson<String>(id, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
