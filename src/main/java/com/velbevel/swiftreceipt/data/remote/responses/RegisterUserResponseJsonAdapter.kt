/*
 * Reads and writes a RegisterUserResponse whose data key holds a nested object, parsed by the
 * adapter Moshi supplies for RegisterUserData. fromJson collects message and data in any order. It
 * builds the response only after the closing brace, so a missing key is reported once the whole
 * object is read. toJson always writes message first, then data.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserResponse>() {

    /**
     * selectName returns index 0 for message and 1 for data, following the order given here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val registerUserDataAdapter: JsonAdapter<RegisterUserData> =
            moshi.adapter(RegisterUserData::class.java, emptySet(), "data")

    /**
     * 42 = 21 characters of GeneratedJsonAdapter( + 20 of RegisterUserResponse + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegisterUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterUserResponse {
        var message: String? = null
        var data: RegisterUserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit JSON null throws at
                // once rather than waiting for the missing-property check.
                0 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                1 -> data = registerUserDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterUserResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        registerUserDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
