/*
 * Converts CreateCustomerOfflineResponse to and from a JSON object with the keys "message" and
 * "data", where Moshi's adapter for Customer reads and writes the latter. Reading walks the
 * object's names once, keeps both fields required and non-null, and skips any other key along with
 * its value.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateCustomerOfflineResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCustomerOfflineResponse>() {
  /**
   * The when branches in fromJson match this order: 0 is "message", 1 is "data", and -1 is any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java,
      emptySet(), "data")

  /**
   * 51 is the exact length of the text built: 21 + 29 + 1 characters.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateCustomerOfflineResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreateCustomerOfflineResponse {
    var message: String? = null
    var data_: Customer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once; a key seen twice keeps its last value.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> data_ = customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so the thrown error names the one that is missing.
    return CreateCustomerOfflineResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateCustomerOfflineResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    customerAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
