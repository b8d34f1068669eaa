/*
 * Converts between JSON objects and GetUserResponse with Moshi. fromJson reads the object's names
 * once, matches each against options by index, and hands each value to the string or
 * CompanyResponse adapter taken from Moshi at construction. toJson writes the same two keys in a
 * fixed order.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUserResponse>() {
  /**
   * Index order matters: selectName returns 0 for message and 1 for data, and the when branches
   * below depend on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val companyResponseAdapter: JsonAdapter<CompanyResponse> =
      moshi.adapter(CompanyResponse::class.java, emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetUserResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetUserResponse {
    var message: String? = null
    var data: CompanyResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present fails at once instead of leaving the field
          // unset.
          message = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
        }
        1 -> {
          data = companyResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws missingProperty.
    // If a key repeats, the last value wins.
    return GetUserResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    companyResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
