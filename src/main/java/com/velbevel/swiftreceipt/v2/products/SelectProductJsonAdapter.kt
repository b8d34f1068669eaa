/*
 * Converts SelectProduct to and from a JSON object with Moshi's streaming reader and writer.
 * Reading matches keys against a fixed options table and fills four nullable locals, then builds
 * the object only once all four are present. Writing emits the four fields in a fixed order. Every
 * value goes through one shared String adapter, and null is rejected in both directions.
 */
package com.velbevel.swiftreceipt.v2.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SelectProductJsonAdapter(moshi: Moshi) : JsonAdapter<SelectProduct>() {
  /**
   * The index order here must match the when branches in fromJson: 0 name, 1 id, 2 qty, 3 price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "qty", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String {
    val adapterName = "SelectProduct"
    val prefix = "GeneratedJsonAdapter("
    val suffix = ")"
    // The initial capacity is 13 + 21 + 1 = 35, which exactly fits the result because the adapter
    // name has 13 characters.
    return buildString(13 + (prefix.length + suffix.length)) {
      append(prefix)
      append(adapterName)
      append(suffix)
    }
  }

  override fun fromJson(reader: JsonReader): SelectProduct {
    var name: String? = null
    var id: String? = null
    var qty: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once instead of being stored, and a repeated key
        // overwrites the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        2 -> qty = stringAdapter.fromJson(reader) ?: throw unexpectedNull("qty", "qty", reader)
        3 -> price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order, but any key absent from the object throws here.
    return SelectProduct(
        name = name ?: throw missingProperty("name", "name", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        qty = qty ?: throw missingProperty("qty", "qty", reader),
        price = price ?: throw missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SelectProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("qty")
    stringAdapter.toJson(writer, value.qty)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
