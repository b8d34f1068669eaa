/*
 * Converts InvoiceResponse to and from JSON through Moshi's streaming reader and writer. fromJson
 * walks the object once. It matches each key against the options table by index and keeps values
 * in local variables. It builds InvoiceResponse only after endObject, so missing required fields
 * are detected at the end. Three delegate adapters, looked up from the Moshi instance when the
 * adapter is constructed, handle optional strings, required strings and the product list. toJson
 * writes the same key names in the same order that fromJson reads. No state is kept between calls
 * beyond the delegates and the options table.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceResponse>() {
    /**
     * JSON key names in the order the when branches in fromJson expect, because selectName returns
     * the position of the matched key: "products" yields 14 and "_id" yields 21. Adding or
     * reordering a name here shifts every later index, and the branches must change to match. Keys
     * can differ from property names: "_id" fills id and "businessId" fills businessID.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "secondaryBusinessId",
            "customerId",
            "localCustomerId",
            "logoType",
            "businessName",
            "businessEmail",
            "businessAddress",
            "businessPhone",
            "footerDescription",
            "customerName",
            "customerEmail",
            "customerPhone",
            "customerAddress",
            "shippingAddress",
            "products",
            "invoiceColor",
            "invoiceCurrency",
            "invoiceNumber",
            "paymentLinkId",
            "bankName",
            "bankAccount",
            "_id",
            "businessId",
            "invoiceDate",
            "generatedAt",
            "localId",
        )

    /**
     * Shared by every optional string field, and a JSON null comes back as Kotlin null. The
     * trailing name argument only labels the lookup; it does not limit which fields use this
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondaryBusinessID")

    /**
     * Same String lookup as above but typed non-null. It still returns null for a JSON null, so
     * every use in fromJson adds its own unexpectedNull throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerName")

    /**
     * Each element goes to the adapter Moshi resolves for CreateReceiptProductRequest, so the
     * rules for parsing a product live there, not here.
     */
    private val listOfCreateReceiptProductRequestAdapter: JsonAdapter<List<CreateReceiptProductRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CreateReceiptProductRequest::class.java),
            emptySet(),
            "products",
        )

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceResponse)"

    /**
     * A required key whose value is JSON null fails at once through unexpectedNull. A required key
     * that never appears fails after the loop through missingProperty. Both errors carry the
     * property name and the JSON name. Optional fields that are absent stay null, so callers
     * cannot tell an absent key from an explicit null.
     */
    override fun fromJson(reader: JsonReader): InvoiceResponse {
        reader.beginObject()
        // One nullable local per key, so a duplicate key simply overwrites the earlier value and
        // the last occurrence wins.
        var secondaryBusinessID: String? = null
        var customerID: String? = null
        var localCustomerID: String? = null
        var logoType: String? = null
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
        var productsList: List<CreateReceiptProductRequest>? = null
        var invoiceColor: String? = null
        var invoiceCurrency: String? = null
        var invoiceNumber: String? = null
        var paymentLinkID: String? = null
        var bankName: String? = null
        var bankAccount: String? = null
        var _id: String? = null
        var businessID: String? = null
        var invoiceDate: String? = null
        var generatedAt: String? = null
        var localId: String? = null
        while (reader.hasNext()) {
            // Branch numbers are positions in options: the key "invoiceCurrency" gives 16 and is
            // read with stringAdapter. A result of -1 means the key is not in the table.
            when (reader.selectName(options)) {
                0 -> secondaryBusinessID = nullableStringAdapter.fromJson(reader)
                1 -> customerID = nullableStringAdapter.fromJson(reader)
                2 -> localCustomerID = nullableStringAdapter.fromJson(reader)
                3 -> logoType = nullableStringAdapter.fromJson(reader)
                4 -> businessName = nullableStringAdapter.fromJson(reader)
                5 -> businessEmail = nullableStringAdapter.fromJson(reader)
                6 -> businessAddress = nullableStringAdapter.fromJson(reader)
                7 -> businessPhone = nullableStringAdapter.fromJson(reader)
                8 -> footerDescription = nullableStringAdapter.fromJson(reader)
                // customerName is required, so a null here is rejected immediately instead of
                // waiting for the final check.
                9 -> customerName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerName",
                            "customerName",
                            reader,
                        )
                10 -> customerEmail = nullableStringAdapter.fromJson(reader)
                11 -> customerPhone = nullableStringAdapter.fromJson(reader)
                12 -> customerAddress = nullableStringAdapter.fromJson(reader)
                13 -> shippingAddress = nullableStringAdapter.fromJson(reader)
                // A null products value is rejected, but an empty array [] is accepted and gives
                // an empty list.
                14 ->
                    productsList =
                        listOfCreateReceiptProductRequestAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "products",
                                "products",
                                reader,
                            )
                15 -> invoiceColor = nullableStringAdapter.fromJson(reader)
                16 ->
                    invoiceCurrency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "invoiceCurrency",
                                "invoiceCurrency",
                                reader,
                            )
                17 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                18 -> paymentLinkID = nullableStringAdapter.fromJson(reader)
                19 -> bankName = nullableStringAdapter.fromJson(reader)
                20 -> bankAccount = nullableStringAdapter.fromJson(reader)
                21 -> {
                    // The error names the property as id and the JSON key as _id, matching the id
                    // argument passed to the constructor below.
                    _id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "id",
                            "_id",
                            reader,
                        )
                }

                22 -> {
                    businessID =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "businessID",
                            "businessId",
                            reader,
                        )
                }

                23 -> {
                    invoiceDate =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "invoiceDate",
                            "invoiceDate",
                            reader,
                        )
                }

                24 -> {
                    generatedAt =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "generatedAt",
                            "generatedAt",
                            reader,
                        )
                }

                // localId is optional, unlike the four required fields just above it.
                25 ->
                    localId =
                        nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown fields are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        // Runs only after every key has been consumed. The reader must be at the end of the object
        // here, or this call fails.
        reader.endObject()
        // Kotlin evaluates these arguments in order, so the missing required fields are reported
        // in this order: customerName, products, invoiceCurrency, id, businessID, invoiceDate,
        // generatedAt. For example, JSON holding only customerName and products fails on
        // invoiceCurrency.
        return InvoiceResponse(
            secondaryBusinessID = secondaryBusinessID,
            customerID = customerID,
            localCustomerID = localCustomerID,
            logoType = logoType,
            businessName = businessName,
            businessEmail = businessEmail,
            businessAddress = businessAddress,
            businessPhone = businessPhone,
            footerDescription = footerDescription,
            customerName =
                customerName
                    ?: throw Util.missingProperty(
                        "customerName",
                        "customerName",
                        reader,
                    ),
            customerEmail = customerEmail,
            customerPhone = customerPhone,
            customerAddress = customerAddress,
            shippingAddress = shippingAddress,
            products =
                productsList ?: throw Util.missingProperty(
                    "products",
                    "products",
                    reader,
                ),
            invoiceColor = invoiceColor,
            invoiceCurrency =
                invoiceCurrency
                    ?: throw Util.missingProperty(
                        "invoiceCurrency",
                        "invoiceCurrency",
                        reader,
                    ),
            invoiceNumber = invoiceNumber,
            paymentLinkID = paymentLinkID,
            bankName = bankName,
            bankAccount = bankAccount,
            id =
                _id ?: throw Util.missingProperty(
                    "id",
                    "_id",
                    reader,
                ),
            businessID =
                businessID ?: throw Util.missingProperty(
                    "businessID",
                    "businessId",
                    reader,
                ),
            invoiceDate =
                invoiceDate ?: throw Util.missingProperty(
                    "invoiceDate",
                    "invoiceDate",
                    reader,
                ),
            generatedAt =
                generatedAt ?: throw Util.missingProperty(
                    "generatedAt",
                    "generatedAt",
                    reader,
                ),
            localId = localId,
        )
    }

    /**
     * Writes all twenty-six keys in the same spelling and order as options, each through the
     * delegate that matches its nullability. Whether a null optional value appears as null or is
     * left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: InvoiceResponse?,
    ) {
        // The check rejects null before beginObject is called, so nothing has been written yet
        // when it fails.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secondaryBusinessId")
        nullableStringAdapter.toJson(writer, value_.secondaryBusinessID)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerID)
        writer.name("localCustomerId")
        nullableStringAdapter.toJson(writer, value_.localCustomerID)
        writer.name("logoType")
        nullableStringAdapter.toJson(writer, value_.logoType)
        writer.name("businessName")
        nullableStringAdapter.toJson(writer, value_.businessName)
        writer.name("businessEmail")
        nullableStringAdapter.toJson(writer, value_.businessEmail)
        writer.name("businessAddress")
        nullableStringAdapter.toJson(writer, value_.businessAddress)
        writer.name("businessPhone")
        nullableStringAdapter.toJson(writer, value_.businessPhone)
        writer.name("footerDescription")
        nullableStringAdapter.toJson(writer, value_.footerDescription)
        writer.name("customerName")
        stringAdapter.toJson(writer, value_.customerName)
        writer.name("customerEmail")
        nullableStringAdapter.toJson(writer, value_.customerEmail)
        writer.name("customerPhone")
        nullableStringAdapter.toJson(writer, value_.customerPhone)
        writer.name("customerAddress")
        nullableStringAdapter.toJson(writer, value_.customerAddress)
        writer.name("shippingAddress")
        nullableStringAdapter.toJson(writer, value_.shippingAddress)
        writer.name("products")
        listOfCreateReceiptProductRequestAdapter.toJson(
            writer,
            value_.products,
        )
        writer.name("invoiceColor")
        nullableStringAdapter.toJson(writer, value_.invoiceColor)
        writer.name("invoiceCurrency")
        stringAdapter.toJson(writer, value_.invoiceCurrency)
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("paymentLinkId")
        nullableStringAdapter.toJson(writer, value_.paymentLinkID)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("bankAccount")
        nullableStringAdapter.toJson(writer, value_.bankAccount)
        // The id property is written under the key _id, which fromJson reads at index 21.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("businessId")
        stringAdapter.toJson(writer, value_.businessID)
        writer.name("invoiceDate")
        stringAdapter.toJson(writer, value_.invoiceDate)
        writer.name("generatedAt")
        stringAdapter.toJson(writer, value_.generatedAt)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.endObject()
    }
}
