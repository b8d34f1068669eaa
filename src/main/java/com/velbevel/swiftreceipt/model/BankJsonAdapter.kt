/*
 * Moshi adapter that reads and writes Bank as a JSON object with two required string keys, "_id"
 * and "name". fromJson collects whichever of the two it finds in any order and checks them only
 * after the object ends. toJson always writes both keys in a fixed order.
 */
package com.velbevel.swiftreceipt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankJsonAdapter(moshi: Moshi) : JsonAdapter<Bank>() {
    /**
     * selectName returns the index into this list: 0 for "_id", 1 for "name", and -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("_id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The capacity is the exact length of the result: 21 characters for the prefix, 4 for "Bank"
     * and 1 for ")", which makes 26.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Bank").append(')')
    }

    override fun fromJson(reader: JsonReader): Bank {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, naming both the Kotlin property and the JSON key.
                // If a key appears twice, the later value replaces the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "_id", reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been consumed. This way a
        // missing key is reported apart from a null value.
        return Bank(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Bank?) {
        // Null is rejected rather than written as JSON null. Callers that need to write nullable
        // values must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
