/*
 * Converts CreateInvoiceRequest to and from JSON with Moshi's streaming reader and writer. Reading
 * walks the object once and matches each key against a fixed name table. It routes each value to
 * the list or string adapter, then checks that the four required fields were seen before building
 * the request. Writing emits every key in declaration order through the same adapters, which are
 * resolved once in the constructor.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateInvoiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateInvoiceRequest>() {
    /**
     * selectName reads this name table, and a name's position here is its branch index in
     * fromJson. Reordering or inserting a name without renumbering those branches sends values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "customerName",
        "customerEmail", "customerPhone", "customerAddress", "localId", "invoiceCurrency",
        "invoiceNumber", "shippingAddress", "billingAddress", "discount", "bankName", "bankAccount",
        "paymentLink", "invoiceDate", "generatedAt")

    /**
     * Resolved once for the parameterized type List<CreateReceiptProductRequest>, so converting
     * each element is left to whatever adapter Moshi holds for CreateReceiptProductRequest.
     */
    private val listOfCreateReceiptProductRequestAdapter:
            JsonAdapter<List<CreateReceiptProductRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CreateReceiptProductRequest::class.java), emptySet(), "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "customerName")

    /**
     * This is the same String lookup as stringAdapter; required and optional strings differ only
     * in the null checks that fromJson performs around each call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerEmail")

    /**
     * The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CreateInvoiceRequest").append(')')
    }

    /**
     * Each field starts as a nullable local so that absence can be detected after the loop;
     * optional fields that never appear stay null in the result.
     */
    public override fun fromJson(reader: JsonReader): CreateInvoiceRequest {
        var products: List<CreateReceiptProductRequest>? = null
        var customerName: String? = null
        var customerEmail: String? = null
        var customerPhone: String? = null
        var customerAddress: String? = null
        var localId: String? = null
        var invoiceCurrency: String? = null
        var invoiceNumber: String? = null
        var shippingAddress: String? = null
        var billingAddress: String? = null
        var discount: String? = null
        var bankName: String? = null
        var bankAccount: String? = null
        var paymentLink: String? = null
        var invoiceDate: String? = null
        var generatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the key is
            // not in the table. A key repeated in the input is read again, and the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails at once with unexpectedNull naming the
                // field, instead of waiting for the missing-property checks after the loop.
                0 -> {
                    products =
                        listOfCreateReceiptProductRequestAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("products", "products", reader)
                }
                1 -> {
                    customerName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerName", "customerName", reader)
                }
                // Optional strings accept JSON null directly, so an explicit null and an absent
                // key both yield null.
                2 -> {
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
                    invoiceCurrency = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                  shippingAddress = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    billingAddress = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    bankAccount = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    paymentLink = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    invoiceDate = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("invoiceDate", "invoiceDate", reader)
                }
                15 -> {
                    generatedAt = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("generatedAt", "generatedAt", reader)
                }
            }
        }
        reader.endObject()

        // Required fields absent from the object are caught only here, after the whole object is
        // consumed. For example, {"customerName":"A"} passes the loop and then fails on products
        // first, because the checks run in declaration order.
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }

        if (customerName == null) {
            throw Util.missingProperty("customerName", "customerName", reader)
        }

        if (invoiceDate == null) {
            throw Util.missingProperty("invoiceDate", "invoiceDate", reader)
        }

        if (generatedAt == null) {
            throw Util.missingProperty("generatedAt", "generatedAt", reader)
        }

        return CreateInvoiceRequest(products, customerName, customerEmail, customerPhone,
            customerAddress, localId, invoiceCurrency, invoiceNumber, shippingAddress,
            billingAddress, discount, bankName, bankAccount, paymentLink, invoiceDate, generatedAt)

    }

    /**
     * Every one of the sixteen keys is always named, optional ones included; whether a key with a
     * null value actually appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CreateInvoiceRequest?) {
        // A null request cannot be written directly; callers that need to emit null must use the
        // nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfCreateReceiptProductRequestAdapter.toJson(writer, value.products)

        writer.name("customerName")
        stringAdapter.toJson(writer, value.customerName)

        writer.name("customerEmail")
        nullableStringAdapter.toJson(writer, value.customerEmail)

        writer.name("customerPhone")
        nullableStringAdapter.toJson(writer, value.customerPhone)

        writer.name("customerAddress")
        nullableStringAdapter.toJson(writer, value.customerAddress)

        writer.name("localId")
        nullableStringAdapter.toJson(writer, value.localId)

        writer.name("invoiceCurrency")
        nullableStringAdapter.toJson(writer, value.invoiceCurrency)

        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value.invoiceNumber)

        writer.name("shippingAddress")
        nullableStringAdapter.toJson(writer, value.shippingAddress)

        writer.name("billingAddress")
        nullableStringAdapter.toJson(writer, value.billingAddress)

        writer.name("discount")
        nullableStringAdapter.toJson(writer, value.discount)

        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)

        writer.name("bankAccount")
        nullableStringAdapter.toJson(writer, value.bankAccount)

        writer.name("paymentLink")
        nullableStringAdapter.toJson(writer, value.paymentLink)

        writer.name("invoiceDate")
        stringAdapter.toJson(writer, value.invoiceDate)

        writer.name("generatedAt")
        stringAdapter.toJson(writer, value.generatedAt)

        writer.endObject()
    }
}
