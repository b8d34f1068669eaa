/*
 * Reads and writes CreateCustomerOfflineErrorResponse as a JSON object with message, code and
 * customer, passing each value to an adapter obtained from the supplied Moshi. fromJson records in
 * a bitmask which of the defaulted keys appeared. It then either calls the constructor directly or
 * passes the mask to a cached default-arguments constructor, so the class defaults fill any absent
 * fields. toJson writes the three keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.velbevel.swiftreceipt.model.Customer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCustomerOfflineErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCustomerOfflineErrorResponse>() {

    /**
     * Position in this list is the index selectName returns, so it must match the when branches 0
     * to 2 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "code", "customer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableCustomerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    /**
     * Filled on the first fromJson call that finds code or customer missing, and reused
     * afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCustomerOfflineErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateCustomerOfflineErrorResponse)"

    override fun fromJson(reader: JsonReader): CreateCustomerOfflineErrorResponse {
        var message: String? = null
        var code: Int? = null
        var customer: Customer? = null
        var mask0 = -1 // bit1: code, bit2: customer (1=absent, use default)

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null message throws here; a missing message key only throws
                    // when the object is built.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than defaulted; both give null here because the
                    // default is null.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If all properties with defaults were present, call the constructor
        if (mask0 == -7) {
            return CreateCustomerOfflineErrorResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                code = code,
                customer = customer
            )
        } else {
            // Some properties absent, use defaults via the synthetic default-arguments constructor
            val ctor = constructorRef ?: CreateCustomerOfflineErrorResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Customer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

            return ctor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                code,
                customer,
                mask0,
                null // the defaults marker (always null)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCustomerOfflineErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
