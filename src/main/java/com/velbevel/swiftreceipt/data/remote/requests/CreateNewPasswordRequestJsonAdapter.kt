/*
 * Converts CreateNewPasswordRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson gathers the three fields into nullable locals while scanning the object, then builds
 * the request. toJson writes the fields back in a fixed order, and one String adapter serves all
 * three.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateNewPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateNewPasswordRequest>() {
    /**
     * selectName returns the position of a matched key in this list (phone 0, otp 1, password 2)
     * or -1, and the when branches rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "otp", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone")

    public override fun fromJson(reader: JsonReader): CreateNewPasswordRequest {
        var phone: String? = null
        var otp: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated key overwrites the earlier
                // value.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                    "phone", reader)

                1 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp",
                    reader)

                2 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only caught here, after the whole object has been read, and they raise
        // missingProperty.
        return CreateNewPasswordRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateNewPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the text: 21 for the prefix, 24 for the class name and 1
     * for the bracket.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CreateNewPasswordRequest")
                .append(')')
        }}
