/*
 * Turns a JSON object with userId and phoneVerified keys into a RegisterUserData and back, using
 * Moshi's streaming reader and writer. The constructor asks Moshi for one adapter per field type.
 * fromJson and toJson hand each field value to those adapters, and handle the object braces and
 * key names themselves. Reading accepts extra keys but rejects a null or absent value for either
 * field.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterUserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserData>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 for userId, 1 for phoneVerified.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "phoneVerified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "phoneVerified")

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(RegisterUserData): 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RegisterUserData").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterUserData {
        var userId: String? = null
        var phoneVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> phoneVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneVerified",
                        "phoneVerified", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterUserData(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                phoneVerified = phoneVerified ?: throw Util.missingProperty("phoneVerified", "phoneVerified", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("phoneVerified")
        booleanAdapter.toJson(writer, value_.phoneVerified)
        writer.endObject()
    }
}
