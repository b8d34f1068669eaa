/*
 * Converts between GetReceiptsResponse and a JSON object with "message" and "data" keys. The
 * String and List<ReceiptResponse> adapters come from the Moshi instance at construction and do
 * the nested work. fromJson collects fields in any order into nullable locals and builds the
 * response only after the object closes. toJson writes both keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetReceiptsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReceiptsResponse>() {
    /**
     * The option indexes match the when branches: 0 is "message", 1 is "data", and -1 is any other
     * name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val listOfReceiptResponseAdapter: JsonAdapter<List<ReceiptResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReceiptResponse::class.java),
        emptySet(), "data")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetReceiptsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): GetReceiptsResponse {
        var message: String? = null
        var data_: List<ReceiptResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, before the missing-field check is
                // reached.
                0 -> message = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                1 -> data_ = listOfReceiptResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty throws here. For
        // a repeated key, the last value wins.
        return GetReceiptsResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetReceiptsResponse?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        listOfReceiptResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
