/*
 * Reads and writes UpdateAccountResponse as a JSON object with a message string and a data object
 * holding LoginData. fromJson collects each known key into a nullable local and passes each value
 * to a String or LoginData adapter fetched once from Moshi. It drops keys it does not know. The
 * object is built only after endObject, and toJson emits message and then data.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateAccountResponse>() {
  /**
   * Position 0 maps to message and position 1 to data in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val loginDataAdapter: JsonAdapter<LoginData> =
      moshi.adapter(LoginData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateAccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateAccountResponse {
    var message: String? = null
    var data: LoginData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // An explicit null under data throws at once, naming the property data_ and the JSON key
        // data.
        1 -> data = loginDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing from the object throws; for the input {"message":"ok"} the data check
    // fails.
    return UpdateAccountResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Passing null throws NullPointerException before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    loginDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
