/*
 * Reads and writes UpdateCustomerOfflineResponse as a JSON object with a "message" string and a
 * "data" object. The Customer value is delegated to whatever adapter Moshi supplies for it. Both
 * keys are required, and unknown keys are skipped.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCustomerOfflineResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateCustomerOfflineResponse>() {
  /**
   * Index 0 maps to message and index 1 to data in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UpdateCustomerOfflineResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCustomerOfflineResponse {
    var message: String? = null
    var data: Customer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // The error names the property as data_ alongside the JSON key "data".
        1 -> data = customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here with missingProperty, and message is checked before
    // data.
    return UpdateCustomerOfflineResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateCustomerOfflineResponse?) {
    // A null value is rejected; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    customerAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
