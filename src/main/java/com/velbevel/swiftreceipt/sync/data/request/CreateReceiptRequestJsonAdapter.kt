/*
 * Converts CreateReceiptRequest to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks Moshi for one adapter per distinct property type and reuses them across all
 * fourteen properties. fromJson matches each name against a fixed options table, fills local
 * variables and builds the object only after the whole JSON object is read. toJson writes every
 * property in a fixed order and hands null values to the nullable adapters.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class CreateReceiptRequest (
 *   val products: List<CreateReceiptProductRequest>,
 *   val customerName: String,
 *   val customerEmail: String?,
 *   val customerPhone: String?,
 *   val customerAddress: String?,
 *   val localId: String?,
 *   val paymentMethod: String?,
 *   val receiptCurrency: String?,
 *   val receiptNumber: String?,
 *   val shippingAddress: String?,
 *   val billingAddress: String?,
 *   val showPaidStamp: Boolean?,
 *   val receiptDate: String,
 *   val generatedAt: String
 * )
 * ```
 */
class CreateReceiptRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateReceiptRequest>() {
  /**
   * selectName returns a name's position in this list, and fromJson branches on that number, so
   * the order must match the when branches. For example, "receiptDate" is at index 12 and is
   * handled by branch 12. Reordering or inserting a name without changing the branches would put
   * values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "customerName",
      "customerEmail", "customerPhone", "customerAddress", "localId", "paymentMethod",
      "receiptCurrency", "receiptNumber", "shippingAddress", "billingAddress", "showPaidStamp",
      "receiptDate", "generatedAt")

  /**
   * Requests the list adapter through a parameterized List<CreateReceiptProductRequest> type so
   * Moshi can find the element adapter. The last argument names the property for error messages.
   */
  private val listOfCreateReceiptProductRequestAdapter:
      JsonAdapter<List<CreateReceiptProductRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateReceiptProductRequest::class.java),
      emptySet(), "products")

  /**
   * Shared by the four required string properties; fromJson treats a null from it as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerName")

  /**
   * Shared by the nine optional string properties; a JSON null just leaves the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerEmail")

  /**
   * javaObjectType picks the boxed Boolean, so a JSON null can be held rather than needing a
   * primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showPaidStamp")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateReceiptRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateReceiptRequest {
    // Every local starts as null. After the loop, a required value that is still null means its
    // name never appeared.
    var products: List<CreateReceiptProductRequest>? = null
    var customerName: String? = null
    var customerEmail: String? = null
    var customerPhone: String? = null
    var customerAddress: String? = null
    var localId: String? = null
    var paymentMethod: String? = null
    var receiptCurrency: String? = null
    var receiptNumber: String? = null
    var shippingAddress: String? = null
    var billingAddress: String? = null
    var showPaidStamp: Boolean? = null
    var receiptDate: String? = null
    var generatedAt: String? = null
    reader.beginObject()
    // Names may come in any order and may repeat; a repeated name overwrites the value read
    // earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here with unexpectedNull. An
          // absent property fails later with missingProperty.
          products = listOfCreateReceiptProductRequestAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "products", reader)
        }
        1 -> {
          customerName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("customerName", "customerName", reader)
        }
        2 -> {
          // For optional properties, a JSON null and an absent name both leave the variable null.
          customerEmail = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          customerPhone = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          customerAddress = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          localId = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          receiptCurrency = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          receiptNumber = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          shippingAddress = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          billingAddress = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          showPaidStamp = nullableBooleanAdapter.fromJson(reader)
        }
        12 -> {
          receiptDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("receiptDate", "receiptDate", reader)
        }
        13 -> {
          generatedAt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("generatedAt", "generatedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name. For example,
          // an extra "notes" field is ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace of the object that beginObject opened.
    reader.endObject()
    // Required values are checked in declaration order, so if several are missing only the first
    // is reported; if all are missing, that is products. Optional values pass through exactly as
    // read.
    return CreateReceiptRequest(
        products = products ?: throw Util.missingProperty("products", "products", reader),
        customerName = customerName ?: throw Util.missingProperty("customerName", "customerName",
        reader),
        customerEmail = customerEmail,
        customerPhone = customerPhone,
        customerAddress = customerAddress,
        localId = localId,
        paymentMethod = paymentMethod,
        receiptCurrency = receiptCurrency,
        receiptNumber = receiptNumber,
        shippingAddress = shippingAddress,
        billingAddress = billingAddress,
        showPaidStamp = showPaidStamp,
        receiptDate = receiptDate ?: throw Util.missingProperty("receiptDate", "receiptDate",
        reader),
        generatedAt = generatedAt ?: throw Util.missingProperty("generatedAt", "generatedAt",
        reader)
    )
  }

  /**
   * The writer always emits an object, so a null value_ is refused. Callers that need null output
   * wrap the adapter with nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: CreateReceiptRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfCreateReceiptProductRequestAdapter.toJson(writer, value_.products)
    writer.name("customerName")
    stringAdapter.toJson(writer, value_.customerName)
    writer.name("customerEmail")
    nullableStringAdapter.toJson(writer, value_.customerEmail)
    writer.name("customerPhone")
    nullableStringAdapter.toJson(writer, value_.customerPhone)
    writer.name("customerAddress")
    nullableStringAdapter.toJson(writer, value_.customerAddress)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("paymentMethod")
    nullableStringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("receiptCurrency")
    nullableStringAdapter.toJson(writer, value_.receiptCurrency)
    writer.name("receiptNumber")
    nullableStringAdapter.toJson(writer, value_.receiptNumber)
    writer.name("shippingAddress")
    nullableStringAdapter.toJson(writer, value_.shippingAddress)
    writer.name("billingAddress")
    nullableStringAdapter.toJson(writer, value_.billingAddress)
    writer.name("showPaidStamp")
    nullableBooleanAdapter.toJson(writer, value_.showPaidStamp)
    writer.name("receiptDate")
    stringAdapter.toJson(writer, value_.receiptDate)
    writer.name("generatedAt")
    stringAdapter.toJson(writer, value_.generatedAt)
    writer.endObject()
  }
}
