/*
 * Converts between JSON objects with "message" and "data" keys and CreateReceiptResponse values,
 * using Moshi's streaming reader and writer. fromJson matches each key against options and hands
 * each value to the string or ReceiptResponse adapter. It builds the result only after the object
 * closes. toJson writes the same two keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateReceiptResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateReceiptResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 is "message" and 1 is "data", and the
   * branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val receiptResponseAdapter: JsonAdapter<ReceiptResponse> =
      moshi.adapter(ReceiptResponse::class.java, emptySet(), "data")

  /**
   * The capacity 43 is the exact length of "GeneratedJsonAdapter(CreateReceiptResponse)", so the
   * builder never has to grow.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateReceiptResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreateReceiptResponse {
    var message: String? = null
    var data_: ReceiptResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, while an absent key fails later when the
            // object is built; if the key repeats, the last value wins.
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
        }
        1 -> {
            data_ = receiptResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required, so a missing key throws missingProperty, naming both the
    // Kotlin property and its JSON key.
    return CreateReceiptResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateReceiptResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    receiptResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
