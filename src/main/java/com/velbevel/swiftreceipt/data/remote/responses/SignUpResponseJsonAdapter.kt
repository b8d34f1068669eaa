/*
 * Converts a SignUpResponse to and from a JSON object with the keys message, token and data, using
 * Moshi. fromJson matches each key against the options table and hands each value to a String or
 * SignUpData adapter taken from the Moshi instance at construction. It skips unknown keys and
 * builds the response only after the object closes. toJson writes the three keys in a fixed order.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpResponse>() {
  /**
   * The index of each name here is the branch number selectName returns in fromJson, so reordering
   * these strings would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "token", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val signUpDataAdapter: JsonAdapter<SignUpData> = moshi.adapter(SignUpData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignUpResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignUpResponse {
    var message: String? = null
    var token: String? = null
    var data: SignUpData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        // Errors name the Kotlin property data_ and the JSON key data.
        2 -> data = signUpDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null under any key has already thrown inside the loop; a key that never appeared
    // throws here, so all three must be present, and a repeated key keeps its last value.
    return SignUpResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SignUpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("data")
    signUpDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
