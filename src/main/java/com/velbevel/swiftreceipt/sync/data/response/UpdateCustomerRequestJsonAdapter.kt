/*
 * Converts UpdateCustomerRequest to and from a JSON object with the string keys "customerName" and
 * "customerPhone". Both fields are required: fromJson throws when either is missing or null and
 * skips unknown keys, and toJson always writes both keys in that order.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateCustomerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateCustomerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerName", "customerPhone")

  /**
   * One String adapter serves both fields, since neither carries a qualifier annotation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerName")

  /**
   * 43 is the exact length of the text built: 21 + 21 + 1 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateCustomerRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateCustomerRequest {
    var customerName: String? = null
    var customerPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"customerName": null} this throws before customerPhone is looked at; an empty
        // string is accepted.
        0 -> customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "customerName", "customerName", reader)
        1 -> customerPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "customerPhone", "customerPhone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCustomerRequest(
        customerName = customerName ?: throw Util.missingProperty("customerName", "customerName",
            reader),
        customerPhone = customerPhone ?: throw Util.missingProperty("customerPhone",
            "customerPhone", reader)
    )
  }

  /**
   * A null request cannot be written; wrapping the adapter with nullSafe() writes JSON null
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateCustomerRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerName")
    stringAdapter.toJson(writer, value_.customerName)
    writer.name("customerPhone")
    stringAdapter.toJson(writer, value_.customerPhone)
    writer.endObject()
  }
}
