/*
 * Converts a JSON object carrying a single message string to a ResetPasswordResponse and back.
 * fromJson keeps only the message value and skips every other key together with its value. toJson
 * writes an object with just the message key.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * 43 is the length of GeneratedJsonAdapter(ResetPasswordResponse): 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ResetPasswordResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the closing brace, a message that never appeared throws a missing-property error
        // naming the message key.
        reader.endObject()
        return ResetPasswordResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Passing null throws, so callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
