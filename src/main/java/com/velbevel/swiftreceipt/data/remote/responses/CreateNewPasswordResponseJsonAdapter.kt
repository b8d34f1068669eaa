/*
 * Converts CreateNewPasswordResponse to and from a JSON object whose only recognized key is
 * message. fromJson reads that key into a local, skips every other key and builds the response
 * once the object closes. toJson writes the single message entry back.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateNewPasswordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateNewPasswordResponse>() {
        private val options: JsonReader.Options = JsonReader.Options.of("message")

        private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
            "message"
        )

        override fun fromJson(reader: JsonReader): CreateNewPasswordResponse {
            var message: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // An explicit JSON null for message throws unexpectedNull at once; a repeated
                    // key keeps its last value.
                    0 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                        )
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    }
            }
            reader.endObject()
            // Reached only after endObject, so an object without message fails with
            // missingProperty after the whole object has been consumed.
            return CreateNewPasswordResponse(message = message ?: throw Util.missingProperty(
                "message", "message", reader
                ))
        }

        override fun toJson(writer: JsonWriter, value_: CreateNewPasswordResponse?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("message")
            this.stringAdapter.toJson(writer, value_.message)
            writer.endObject()
        }

        /**
         * 47 is 21 characters of the prefix, 25 of the class name and 1 for the closing
         * parenthesis.
         */
        override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append(
                "CreateNewPasswordResponse"
                ).append(')')
        }
    }
