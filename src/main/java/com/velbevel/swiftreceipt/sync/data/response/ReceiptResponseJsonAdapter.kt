/*
 * Converts ReceiptResponse objects to and from JSON objects with Moshi. The constructor builds its
 * delegate adapters once from the given Moshi instance. fromJson matches each key against a fixed
 * name table by index and keeps the values in local variables. It builds the object only after the
 * whole JSON object is read, so the five required fields (customerName, products, receiptCurrency,
 * _id, generatedAt) can be reported as missing. toJson writes the properties under the same JSON
 * names in a fixed order, so its output can be read back by fromJson.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReceiptResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceiptResponse>() {
  /**
   * Each name's position in this table is the case number it gets in fromJson's when, so adding or
   * reordering a name means shifting those cases to match. The key "_id" feeds the property id,
   * and "businessId" feeds businessID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("businessName", "businessEmail",
      "businessAddress", "businessPhone", "footerDescription", "customerName", "customerEmail",
      "customerPhone", "customerAddress", "shippingAddress", "products", "receiptColor",
      "receiptCurrency", "receiptNumber", "paymentLinkID", "paymentMethod", "_id", "businessId",
      "receiptDate", "generatedAt", "localId")

  /**
   * Shared by every optional string field, so a JSON null simply leaves that property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "businessName")

  /**
   * Used for the required strings; when it yields null for a JSON null, the ?: throw in fromJson
   * turns that into an error instead of a null property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerName")

  /**
   * A null list is rejected in fromJson, while each element is read by whatever adapter Moshi
   * supplies for CreateReceiptProductRequest.
   */
  private val listOfCreateReceiptProductRequestAdapter:
      JsonAdapter<List<CreateReceiptProductRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateReceiptProductRequest::class.java),
      emptySet(), "products")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReceiptResponse").append(')') }

  /**
   * There are two failure kinds: a required key present with a JSON null throws unexpectedNull at
   * once, while a required key that is absent throws missingProperty only after the object ends.
   * If a key repeats, the last value wins. For example, an object with customerName, products,
   * receiptCurrency and _id but no generatedAt is read to its end and then fails on generatedAt.
   */
  override fun fromJson(reader: JsonReader): ReceiptResponse {
    var businessName: String? = null
    var businessEmail: String? = null
    var businessAddress: String? = null
    var businessPhone: String? = null
    var footerDescription: String? = null
    var customerName: String? = null
    var customerEmail: String? = null
    var customerPhone: String? = null
    var customerAddress: String? = null
    var shippingAddress: String? = null
    var products: List<CreateReceiptProductRequest>? = null
    var receiptColor: String? = null
    var receiptCurrency: String? = null
    var receiptNumber: String? = null
    var paymentLinkID: String? = null
    var paymentMethod: String? = null
    var id: String? = null
    var businessID: String? = null
    var receiptDate: String? = null
    var generatedAt: String? = null
    var localId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> businessName = nullableStringAdapter.fromJson(reader)
        1 -> businessEmail = nullableStringAdapter.fromJson(reader)
        2 -> businessAddress = nullableStringAdapter.fromJson(reader)
        3 -> businessPhone = nullableStringAdapter.fromJson(reader)
        4 -> footerDescription = nullableStringAdapter.fromJson(reader)
        // This is required: a JSON null here stops parsing immediately rather than waiting for the
        // end of the object.
        5 -> customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerName", "customerName", reader)
        6 -> customerEmail = nullableStringAdapter.fromJson(reader)
        7 -> customerPhone = nullableStringAdapter.fromJson(reader)
        8 -> customerAddress = nullableStringAdapter.fromJson(reader)
        9 -> shippingAddress = nullableStringAdapter.fromJson(reader)
        10 -> products = listOfCreateReceiptProductRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        11 -> receiptColor = nullableStringAdapter.fromJson(reader)
        12 -> receiptCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptCurrency", "receiptCurrency", reader)
        13 -> receiptNumber = nullableStringAdapter.fromJson(reader)
        14 -> paymentLinkID = nullableStringAdapter.fromJson(reader)
        15 -> paymentMethod = nullableStringAdapter.fromJson(reader)
        // The error names the property id together with the JSON key "_id", so messages show both
        // spellings.
        16 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        17 -> businessID = nullableStringAdapter.fromJson(reader)
        18 -> receiptDate = nullableStringAdapter.fromJson(reader)
        19 -> generatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("generatedAt", "generatedAt", reader)
        20 -> localId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects and arrays included, so extra server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    // The object must be closed before construction, so the missing-field checks below run only on
    // a fully consumed object.
    reader.endObject()
    // Required values are checked in argument order, so if several are absent the error names
    // customerName first.
    return ReceiptResponse(
        businessName = businessName,
        businessEmail = businessEmail,
        businessAddress = businessAddress,
        businessPhone = businessPhone,
        footerDescription = footerDescription,
        customerName = customerName ?: throw Util.missingProperty("customerName", "customerName",
            reader),
        customerEmail = customerEmail,
        customerPhone = customerPhone,
        customerAddress = customerAddress,
        shippingAddress = shippingAddress,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        receiptColor = receiptColor,
        receiptCurrency = receiptCurrency ?: throw
            Util.missingProperty("receiptCurrency", "receiptCurrency", reader),
        receiptNumber = receiptNumber,
        paymentLinkID = paymentLinkID,
        paymentMethod = paymentMethod,
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        businessID = businessID,
        receiptDate = receiptDate,
        generatedAt = generatedAt ?: throw Util.missingProperty("generatedAt", "generatedAt",
            reader),
        localId = localId,
    )
  }

  override fun toJson(writer: JsonWriter, value: ReceiptResponse?) {
    // A null receipt cannot be written directly; callers that need JSON null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names written here must match the options table so that fromJson can read this output back.
    writer.beginObject()
    writer.name("businessName")
    nullableStringAdapter.toJson(writer, value.businessName)
    writer.name("businessEmail")
    nullableStringAdapter.toJson(writer, value.businessEmail)
    writer.name("businessAddress")
    nullableStringAdapter.toJson(writer, value.businessAddress)
    writer.name("businessPhone")
    nullableStringAdapter.toJson(writer, value.businessPhone)
    writer.name("footerDescription")
    nullableStringAdapter.toJson(writer, value.footerDescription)
    writer.name("customerName")
    stringAdapter.toJson(writer, value.customerName)
    writer.name("customerEmail")
    nullableStringAdapter.toJson(writer, value.customerEmail)
    writer.name("customerPhone")
    nullableStringAdapter.toJson(writer, value.customerPhone)
    writer.name("customerAddress")
    nullableStringAdapter.toJson(writer, value.customerAddress)
    writer.name("shippingAddress")
    nullableStringAdapter.toJson(writer, value.shippingAddress)
    writer.name("products")
    listOfCreateReceiptProductRequestAdapter.toJson(writer, value.products)
    writer.name("receiptColor")
    nullableStringAdapter.toJson(writer, value.receiptColor)
    writer.name("receiptCurrency")
    stringAdapter.toJson(writer, value.receiptCurrency)
    writer.name("receiptNumber")
    nullableStringAdapter.toJson(writer, value.receiptNumber)
    writer.name("paymentLinkID")
    nullableStringAdapter.toJson(writer, value.paymentLinkID)
    writer.name("paymentMethod")
    nullableStringAdapter.toJson(writer, value.paymentMethod)
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("businessId")
    nullableStringAdapter.toJson(writer, value.businessID)
    writer.name("receiptDate")
    nullableStringAdapter.toJson(writer, value.receiptDate)
    writer.name("generatedAt")
    stringAdapter.toJson(writer, value.generatedAt)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value.localId)
    writer.endObject()
  }
}
