/*
 * Converts CreateReceiptProductRequest to and from a JSON object of three required string fields.
 * fromJson collects the values in any order. It rejects a JSON null as soon as a field is read and
 * a missing key once the object closes. It then calls the constructor directly, since no parameter
 * has a default. toJson writes the three keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReceiptProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReceiptProductRequest>() {
    /**
     * The cases 0 to 2 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemInfo", "itemQuantity",
        "itemPrice"
    )

    /**
     * One adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "itemInfo"
    )

    override fun toString(): String {
    // 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the closing
    // parenthesis.
    return buildString(49) {
        append("GeneratedJsonAdapter(").append("CreateReceiptProductRequest").append(')')
    }
}

    override fun fromJson(reader: JsonReader): CreateReceiptProductRequest {
        var itemInfo: String? = null
        var itemQuantity: String? = null
        var itemPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
                0 -> itemInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemInfo", "itemInfo", reader)
                1 -> itemQuantity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemQuantity", "itemQuantity", reader)
                2 -> itemPrice = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemPrice", "itemPrice", reader)
                else -> {}
            }
        }
        reader.endObject()
        // The missing-key checks run in parameter order, so when several keys are absent the error
        // names itemInfo first.
        return CreateReceiptProductRequest(
            itemInfo = itemInfo ?: throw Util.missingProperty("itemInfo", "itemInfo", reader),
            itemQuantity = itemQuantity
                ?: throw Util.missingProperty("itemQuantity", "itemQuantity", reader),
            itemPrice = itemPrice ?: throw Util.missingProperty("itemPrice", "itemPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateReceiptProductRequest?) {
        // Null input is refused here. Nullable values need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemInfo")
        stringAdapter.toJson(writer, value_.itemInfo)
        writer.name("itemQuantity")
        stringAdapter.toJson(writer, value_.itemQuantity)
        writer.name("itemPrice")
        stringAdapter.toJson(writer, value_.itemPrice)
        writer.endObject()
    }
}
