/*
 * Converts between a JSON object holding one "message" string and DeleteResponse. It skips any
 * other keys when reading and writes only "message" back.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(DeleteResponse)".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeleteResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null message throws unexpectedNull at once; if the key repeats, the last value
            // read wins.
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "message" key appeared, missingProperty throws only after the whole object has been
    // consumed.
    return DeleteResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
