/*
 * Maps LoginResponse to and from a JSON object with the keys message, token and data. One string
 * adapter serves both message and token. The nested data object goes through the LoginData
 * adapter, which reads the user company. fromJson accepts keys in any order and skips unknown
 * ones. toJson emits the three keys in declaration order.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "token", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val loginDataAdapter: JsonAdapter<LoginData> = moshi.adapter(LoginData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {
    var message: String? = null
    var token: String? = null
    var data: LoginData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("token", "token", reader)
        }
        2 -> {
          data = loginDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have been seen with a non-null value. For example, a body holding only
    // message and data throws missingProperty for token.
    return LoginResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    // Null input is refused; wrapping the adapter with nullSafe is how nulls get written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("data")
    loginDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
